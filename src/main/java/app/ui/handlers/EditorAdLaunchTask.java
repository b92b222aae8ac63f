/*
 * Timer task that waits for an interstitial ad to finish before the main activity opens the
 * editor. Each run reads the interstitial helper's two static flags. If an ad was shown but not
 * yet dismissed, it only logs and waits for the next tick. Otherwise it clears both flags, cancels
 * its own timer and starts the editor activity. Clearing the flags means the next ad-gated launch
 * starts from a clean state.
 */
package app.ui.handlers;

import android.content.Intent;

import app.util.LogUtils;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Editor option — ad-launch polling task.
 *
 * <p>Polls the flags of {@link FB_Google_Intertitial}; once a shown ad has been
 * dismissed, or if no ad is shown, cancels the parent timer and launches
 * {@link Bird_ActivityEditor}.
 */
public class EditorAdLaunchTask extends TimerTask {

    public final Bird_MainActivity launcher;
    public final Timer timer;

    public EditorAdLaunchTask(Bird_MainActivity launcher, Timer timer) {
        this.launcher = launcher;
        this.timer = timer;
    }

    /**
     * Runs on the Timer's own background thread, not the main thread; that thread runs ticks one
     * at a time, so they never overlap.
     */
    @Override
    public void run() {
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjj");
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                // Cancelling stops every later tick, so the editor is started only once.
                timer.cancel();
                launcher.startActivity(new Intent(launcher, Bird_ActivityEditor.class));
            } else {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjjjjj");
            }
        } else {
            // With no ad shown, both flags are still reset, so a stale dismissed value cannot cut
            // short the wait for a later ad.
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            launcher.startActivity(new Intent(launcher, Bird_ActivityEditor.class));
        }
    }
}
