/*
 * Click handler for a view in a drip editor dialog that dismisses the dialog given at
 * construction; the activity argument is not stored.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;

public class DismissDialogClick implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClick(Bird_DripPhotoEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
