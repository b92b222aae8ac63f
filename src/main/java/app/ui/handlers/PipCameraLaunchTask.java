/*
 * Polls from a java.util.Timer thread until the interstitial is out of the way, then opens
 * ActivityPipCamera. No shown ad means an immediate launch. A shown ad means logging on each tick
 * until it is dismissed. The launch branch resets both FB_Google_Intertitial flags and cancels the
 * timer before startActivity, so later ticks cannot start the camera screen again.
 */
package app.ui.handlers;

import android.content.Intent;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityPipCamera;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import app.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PipCameraLaunchTask extends TimerTask {
    public final Bird_MainActivity owner;
    public final Timer timer;

    public PipCameraLaunchTask(Bird_MainActivity owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                // Cancelling here stops further runs; the current run still finishes the launch
                // below.
                timer.cancel();
                owner.startActivity(new Intent(owner, ActivityPipCamera.class));
            } else {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
            }
        } else {
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            owner.startActivity(new Intent(owner, ActivityPipCamera.class));
        }
    }
}
