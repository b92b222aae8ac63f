/*
 * Timer task that holds the glitch activity until an interstitial ad is out of the way. It then
 * opens the editor and finishes the glitch activity so that activity leaves the back stack. While
 * an ad is shown and not yet dismissed, each tick only logs. Once the ad is dismissed, or if none
 * was shown, both static flags are cleared, the timer is cancelled and the switch is made.
 */
package app.ui.handlers;

import android.content.Intent;

import app.util.LogUtils;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;
import java.util.TimerTask;

public class GlitchEditorLaunchTask extends TimerTask {
    public final ActivityGlitch glitch;
    public final Timer timer;

    public GlitchEditorLaunchTask(ActivityGlitch glitch, Timer timer) {
        this.glitch = glitch;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjj");
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                // The Timer runs ticks on a single thread, so they never overlap. Cancelling here
                // stops every later tick, which leaves exactly one editor launch.
                timer.cancel();
                glitch.startActivity(new Intent(glitch, Bird_ActivityEditor.class));
                glitch.finish();
            } else {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed,"jjjjjjjjjjjjjjj");
            }
        } else {
            // With no ad shown, the same reset and switch happen on the first tick.
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            glitch.startActivity(new Intent(glitch, Bird_ActivityEditor.class));
            glitch.finish();
        }
    }
}
