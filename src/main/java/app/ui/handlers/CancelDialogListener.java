/*
 * Dialog button handler that only cancels the dialog it belongs to; the color splash activity
 * passed in is not kept.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

/**
 * Cancel listener for the ColorSplash image import dialog.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(Bird_ActivityColorSplash splash) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also fires any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel();
    }
}
