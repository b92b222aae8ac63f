package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.MyFileActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

/**
 * Looks up My Folder's grid and the delete control of selection mode; a tap on that control asks
 * before deleting the marked file.
 */
public class MyFileViewBinding implements View.OnClickListener {
    public final MyFileActivity activity;

    public MyFileViewBinding(MyFileActivity activity) {
        this.activity = activity;
        activity.recyclerView = activity.findViewById(R.id.recyclerView);
        activity.previewView = activity.findViewById(R.id.btn_delete);
        activity.previewView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.myfile_delete_question)
                .setPositiveButton(R.string.myfile_yes, new DeleteSelectedFilesListener(activity))
                .setNegativeButton(R.string.myfile_no, new DialogDismissListener(activity))
                .show();
    }
}
