/*
 * Click handler that, unless color splash is busy, shows a dialog offering Gallery, Camera or
 * Cancel for choosing a new image.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

/**
 * Import dialog click handler for color splash.
 */
public class ImportDialogClick implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;
    public ImportDialogClick(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // A nonzero busy value blocks the dialog from opening.
        if (splash.busy != 0)
        {
            System.out.println(" fitBtnClicked return");
        }
        else
        {
            // Each button gets its own listener. The neutral, negative and positive slots are
            // placed by role, so Cancel sits in the positive slot and Camera in the negative one.
            AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(splash);
            alertDialog2.setTitle("New Image!");
            alertDialog2.setMessage("Take Image From Gallery/Camera");
            alertDialog2.setNeutralButton("Gallery", new GalleryPickListener(splash));
            alertDialog2.setNegativeButton("Camera", new CameraPermissionListener(splash));
            alertDialog2.setPositiveButton("Cancel", new CancelDialogListener(splash));
            alertDialog2.show();
        }
    }
}
