/*
 * Stores the bitmap and the parsed uri in AppState, then starts ActivityGlitch. Both are set
 * before the start, so they are in place when the new activity is launched.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.data.AppState;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;

/**
 * Runs on the UI thread after the glitch pick: hands the picked photo on and opens ActivityGlitch.
 */
public class GlitchLaunchRunnable implements Runnable {
    public final Bird_MainActivity owner;
    public final String uri;
    public final Bitmap bitmap;
    public final Bird_MainActivity activity;

    public GlitchLaunchRunnable(Bird_MainActivity owner, String uri, Bitmap bitmap, Bird_MainActivity activity) {
        this.owner = owner;
        this.uri = uri;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppState.getInstance().bitmap = bitmap;
        AppState.imageUri = Uri.parse(uri);
        // The intent is built from activity but started from owner; both are Bird_MainActivity
        // instances.
        owner.startActivity(new Intent(activity, ActivityGlitch.class));
    }
}
