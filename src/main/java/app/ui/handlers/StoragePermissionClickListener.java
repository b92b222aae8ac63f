/*
 * Tap handler on the color splash screen that either asks for storage permission or saves right
 * away.
 */
package app.ui.handlers;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;

    public StoragePermissionClickListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // From API 23, write and read external storage permissions are requested with code 787,
        // which the activity's permission callback must match. Older versions grant them at
        // install, so the image is saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            splash.requestPermissions(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 787
            );
        } else {
            splash.saveImage();
        }
    }
}
