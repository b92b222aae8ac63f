/*
 * Runnable that stores the processed bitmap in the shared app state and asks for an interstitial
 * over the glitch activity. It then starts a timer that polls until the editor can be opened.
 */
package app.ui.handlers;

import android.graphics.Bitmap;

import app.data.AppState;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;

public class GlitchBitmapTask implements Runnable {
    public final ActivityGlitch glitch;
    public final Bitmap bitmap;
    public GlitchBitmapTask(ActivityGlitch glitch, Bitmap bitmap) {
        this.glitch = glitch;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The bitmap is stored before any launch is scheduled.
        AppState.getInstance().bitmap = bitmap;
        FB_Google_Intertitial.showInterstitial(glitch);
        Timer timer = new Timer();
        // The first tick runs at once (delay 0), then every 3 ms, until GlitchEditorLaunchTask
        // cancels this timer.
        timer.scheduleAtFixedRate(new GlitchEditorLaunchTask(glitch, timer), 0L, 3L);
    }
}
