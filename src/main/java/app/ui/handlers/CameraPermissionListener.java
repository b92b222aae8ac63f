/*
 * Dialog button handler that, on Android 6.0 (API 23) and later, asks the color splash activity
 * for storage read, storage write and camera permissions. On older versions the click does
 * nothing.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

public class CameraPermissionListener implements DialogInterface.OnClickListener {
    public final Bird_ActivityColorSplash splash;
    public CameraPermissionListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d(splash.tag, "requesting camera permission");
            // The user's answer comes back through the activity's onRequestPermissionsResult with
            // request code 788, so that code has to match there.
            splash.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 788);
        }
    }
}
