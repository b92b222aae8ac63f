/*
 * Timer task that keeps the main activity from opening the eraser screen while an interstitial ad
 * is up. A tick where an ad is shown but not dismissed only logs. A tick where the ad has been
 * dismissed, or where none was shown, resets both static flags, cancels the timer and starts the
 * eraser activity. The flags are shared with the other ad-gated launch tasks, so resetting them
 * here matters for those too.
 */
package app.ui.handlers;

import android.content.Intent;

import app.util.LogUtils;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Eraser option — ad-launch polling task.
 *
 * <p>Polls the flags of {@link FB_Google_Intertitial}; once a shown ad has been
 * dismissed, or if no ad is shown, cancels the parent timer and launches
 * {@link Bird_ActivityEraser}.
 */
public class EraserAdLaunchTask extends TimerTask {

    public final Bird_MainActivity launcher;
    public final Timer timer;

    public EraserAdLaunchTask(Bird_MainActivity launcher, Timer timer) {
        this.launcher = launcher;
        this.timer = timer;
    }

    /**
     * Called repeatedly on the Timer's worker thread until one branch cancels the timer.
     */
    @Override
    public void run() {
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjj");
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                // After cancel() no further tick runs, which keeps the eraser from being started
                // twice.
                timer.cancel();
                launcher.startActivity(new Intent(launcher, Bird_ActivityEraser.class));
            } else {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjjjjj");
            }
        } else {
            // With no ad shown, the eraser opens on the first tick without waiting.
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            launcher.startActivity(new Intent(launcher, Bird_ActivityEraser.class));
        }
    }
}
