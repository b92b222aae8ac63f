/*
 * Click handler that finishes the drip photo editor activity and then dismisses the dialog shown
 * over it.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;

public class FinishDialogClick implements View.OnClickListener {
    public final Bird_DripPhotoEditorActivity activity;
    public final Dialog dialog;

    public FinishDialogClick(Bird_DripPhotoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // finish() returns before the activity is destroyed, so the dismiss on the next line still
        // runs before teardown.
        activity.finish();
        dialog.dismiss();
    }
}
