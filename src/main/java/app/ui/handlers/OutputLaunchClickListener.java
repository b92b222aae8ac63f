/*
 * Opens ActivityOutput for a tapped file in MyFileActivity after the interstitial has had its
 * turn. The tap stores the file in ResourceStore and asks FB_Google_Intertitial to show an ad. It
 * then starts a Timer whose task polls the static shown and dismissed flags. When no ad is shown,
 * or once it is dismissed, the task resets both flags, cancels the timer and starts
 * ActivityOutput.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.textedit.data.ResourceStore;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.MyFileActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import app.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class OutputLaunchClickListener implements View.OnClickListener {
    public final MyFileActivity.FileAdapter owner;
    public final int position;

    public OutputLaunchClickListener(MyFileActivity.FileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // While the selection preview is visible, a tap does nothing, so choosing files to delete
        // never opens one.
        if (owner.activity.previewShown) {
            return;
        }
        // The file is passed through the shared ResourceStore singleton, not through the Intent.
        ResourceStore.getInstance().file = owner.activity.files.get(position).file;
        FB_Google_Intertitial.showInterstitial(owner.activity);
        Timer timer = new Timer();
        // The task runs with no delay and then every 3 ms. If showInterstitial has not set shown
        // by the first tick, the output screen opens without waiting.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_Google_Intertitial.shown) {
                    if (FB_Google_Intertitial.dismissed) {
                        LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                        FB_Google_Intertitial.dismissed = false;
                        FB_Google_Intertitial.shown = false;
                        timer.cancel();
                        owner.activity.startActivity(new Intent(owner.activity, ActivityOutput.class));
                    } else {
                        LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
                    }
                } else {
                    FB_Google_Intertitial.dismissed = false;
                    FB_Google_Intertitial.shown = false;
                    timer.cancel();
                    owner.activity.startActivity(new Intent(owner.activity, ActivityOutput.class));
                }
            }
        }, 0, 3);
    }
}
