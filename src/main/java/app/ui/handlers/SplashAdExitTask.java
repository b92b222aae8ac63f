package app.ui.handlers;

import android.content.Intent;

import app.util.LogUtils;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash — ad-exit polling task.
 *
 * <p>Polls the flags of {@link FB_Google_Intertitial}; once a shown ad has been
 * dismissed, or if no ad is shown, cancels the parent timer, launches
 * {@link ActivityOutput} and finishes the activity.
 */
public class SplashAdExitTask extends TimerTask {

    public final Bird_ActivityColorSplash splash;
    public final Timer timer;

    public SplashAdExitTask(Bird_ActivityColorSplash splash, Timer timer) {
        this.splash = splash;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread, not the UI thread. The flags are static and shared with
        // every other ad-gated launch task.
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjj");
                // Both flags go back to false before leaving, so the next ad-gated launch starts
                // from that state.
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                // Cancelling stops later ticks, so ActivityOutput is started only once.
                timer.cancel();
                splash.startActivity(new Intent(splash, ActivityOutput.class));
                splash.finish();
            } else {
                // The ad is still up: only log, and check again on the next tick.
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjjjjj");
            }
        } else {
            // No ad was shown, so launch on the first tick without waiting.
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            splash.startActivity(new Intent(splash, ActivityOutput.class));
            splash.finish();
        }
    }
}
