/*
 * Polls the shared interstitial flags from a java.util.Timer thread and opens
 * Bird_ActivityArtifact once the ad flow is over. If FB_Google_Intertitial.shown is false it
 * launches at once. If an ad is shown but not yet dismissed, it only logs and waits for the next
 * tick. Before launching it resets both static flags and cancels the timer, so the screen opens
 * only once.
 */
package app.ui.handlers;

import android.content.Intent;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityArtifact;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import app.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ArtifactLaunchTask extends TimerTask {
    public final Bird_MainActivity owner;
    public final Timer timer;

    public ArtifactLaunchTask(Bird_MainActivity owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                // Both flags are shared statics, so clearing them here lets the next screen's ad
                // check start from false.
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                timer.cancel();
                owner.startActivity(new Intent(owner, Bird_ActivityArtifact.class));
            } else {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
            }
        } else {
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            owner.startActivity(new Intent(owner, Bird_ActivityArtifact.class));
        }
    }
}
