/*
 * Runs on a java.util.Timer thread and waits for the interstitial flow before opening
 * Bird_ActivityColorSplash. With no ad shown it launches on the first tick. With an ad shown, each
 * tick logs until FB_Google_Intertitial.dismissed turns true. The launch path always clears both
 * static flags and cancels the timer first, so later ticks never open a second copy.
 */
package app.ui.handlers;

import android.content.Intent;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import app.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ColorSplashLaunchTask extends TimerTask {
    public final Bird_MainActivity owner;
    public final Timer timer;

    public ColorSplashLaunchTask(Bird_MainActivity owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The shown check comes first, so a dismissed flag left over without shown is ignored and
        // reset.
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                timer.cancel();
                owner.startActivity(new Intent(owner, Bird_ActivityColorSplash.class));
            } else {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
            }
        } else {
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            owner.startActivity(new Intent(owner, Bird_ActivityColorSplash.class));
        }
    }
}
