package app.ui.handlers;

import android.content.DialogInterface;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;

/**
 * Dialog listener for DripPhotoEditor that does nothing when clicked.
 */
public class EmptyDialogListener implements DialogInterface.OnClickListener {
    /**
     * Neither the activity argument nor the clicked button index is used. Clicking does nothing
     * here.
     */
    public EmptyDialogListener(Bird_DripPhotoEditorActivity activity) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
