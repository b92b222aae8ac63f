package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.MyFileActivity;

/**
 * A long press clears all file selections and switches to the selection preview.
 */
public class FileLongClickListener implements View.OnLongClickListener {
    public final MyFileActivity.FileAdapter owner;

    public FileLongClickListener(MyFileActivity.FileAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        int i = 0;
        while (i < owner.activity.files.size()) {
            try {
                owner.activity.files.get(i).selected = false;
                i++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Once previewShown is set, OutputLaunchClickListener ignores taps.
        owner.activity.previewShown = true;
        owner.activity.adapter.a_4.b();
        owner.activity.previewView.setVisibility(View.VISIBLE);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
