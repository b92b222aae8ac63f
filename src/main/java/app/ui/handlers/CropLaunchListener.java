/*
 * Runs after a media scan of the downloaded background finishes and hands the scanned content Uri
 * to uCrop's UCropActivity for cropping.
 */
package app.ui.handlers;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityListofBackground;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class CropLaunchListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ActivityListofBackground.DownloadImageTask owner;

    public CropLaunchListener(ActivityListofBackground.DownloadImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        // The crop output goes to destination.jpg in the activity's cache directory, replacing any
        // earlier crop.
        final Uri uCrop = Uri.fromFile(new File(owner.activity.getCacheDir(), "destination.jpg"));
        final Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", uCrop);
        intent.setClass(owner.activity, UCropActivity.class);
        intent.putExtras(bundle);
        // Request code 69 is the value the activity's onActivityResult must match to pick up the
        // crop result.
        owner.activity.startActivityForResult(intent, 69);
    }
}
