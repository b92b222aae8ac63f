/*
 * Dialog button handler that opens the system picker for images in external media storage, for the
 * color splash activity.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

public class GalleryPickListener implements DialogInterface.OnClickListener {
    public final Bird_ActivityColorSplash splash;
    public GalleryPickListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The chosen image comes back through the activity's onActivityResult with request code 1.
        splash.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
