/*
 * Base activity that builds a non-cancelable "please wait" progress dialog in onCreate and keeps a
 * reference to the application singleton. It also handles runtime-permission results for request
 * code 12. If any permission is denied, it treats permissionCallback as a
 * GlitchPermissionCallback, shows the permission error toast on that callback's activity and
 * finishes that activity.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch.GlitchPermissionCallback;
import app.permission.PermissionCallback;
import app.permission.PermissionResultListener;

public class BaseActivity extends AppCompatActivity implements PermissionResultListener {
    public PermissionCallback permissionCallback;
    public ProgressDialog progressDialog;
    public MyApplication myApplication;

    /**
     * Does nothing if the dialog was never created or is not showing, so it can be called more
     * than once.
     */
    public void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.please_wait));
        this.progressDialog.setCancelable(false);
        this.myApplication = MyApplication.instance;
    }

    @Override
    public void onPermissionResult(int i) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is ignored, and so is an empty result array, which Android
        // delivers when the request is interrupted. All results must be granted.
        if (requestCode == 12 && grantResults.length > 0) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!granted) {
                if (this.permissionCallback != null) {
                    // The cast requires permissionCallback to be a GlitchPermissionCallback. A
                    // null callback skips both the toast and the finish.
                    GlitchPermissionCallback glitchPermissionCallback = (GlitchPermissionCallback) this.permissionCallback;
                    Toast.makeText(glitchPermissionCallback.activity, glitchPermissionCallback.activity.getResources().getString(R.string.error_permission), Toast.LENGTH_SHORT).show();
                    glitchPermissionCallback.activity.finish();
                }
            }
        }
    }
}
