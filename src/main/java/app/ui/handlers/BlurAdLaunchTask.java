package app.ui.handlers;

import android.content.Intent;

import app.util.LogUtils;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Touchblur.SLBlurActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Blur option — ad-launch polling task.
 *
 * <p>Polls the flags of {@link FB_Google_Intertitial}; once a shown ad has been
 * dismissed, or if no ad is shown, cancels the parent timer and launches
 * {@link SLBlurActivity}.
 */
public class BlurAdLaunchTask extends TimerTask {

    public final Bird_MainActivity launcher;
    public final Timer timer;

    public BlurAdLaunchTask(Bird_MainActivity launcher, Timer timer) {
        this.launcher = launcher;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Runs on the Timer thread at each tick. These static flags are shared by every ad-gated
        // launch task.
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjj");
                // Both flags are reset so the next ad-gated action starts with them false.
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                // Cancelling first stops later ticks from opening SLBlurActivity a second time.
                timer.cancel();
                // The main activity is not finished and stays on the back stack.
                launcher.startActivity(new Intent(launcher, SLBlurActivity.class));
            } else {
                // The ad is still visible: log and poll again.
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjjjjj");
            }
        } else {
            // No ad was shown, so launch at once.
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            launcher.startActivity(new Intent(launcher, SLBlurActivity.class));
        }
    }
}
