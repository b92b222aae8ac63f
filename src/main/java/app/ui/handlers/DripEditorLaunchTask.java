/*
 * Waits on a java.util.Timer thread for the interstitial flow to end, then opens
 * Bird_DripPhotoEditorActivity. If FB_Google_Intertitial.shown is false the launch is immediate.
 * Otherwise each tick logs until dismissed becomes true. Just before startActivity, the task
 * clears shown and dismissed and cancels its timer, so the editor opens only once and the flags
 * are clean for the next ad.
 */
package app.ui.handlers;

import android.content.Intent;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import app.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DripEditorLaunchTask extends TimerTask {
    public final Bird_MainActivity owner;
    public final Timer timer;

    public DripEditorLaunchTask(Bird_MainActivity owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        // A shown ad that is still on screen leaves the timer running, so polling goes on at the
        // timer's period.
        if (FB_Google_Intertitial.shown) {
            if (FB_Google_Intertitial.dismissed) {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                timer.cancel();
                owner.startActivity(new Intent(owner, Bird_DripPhotoEditorActivity.class));
            } else {
                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
            }
        } else {
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            owner.startActivity(new Intent(owner, Bird_DripPhotoEditorActivity.class));
        }
    }
}
