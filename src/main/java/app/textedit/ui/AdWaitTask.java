package app.textedit.ui;

import android.app.Activity;
import android.content.Intent;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;
import java.util.TimerTask;

import app.util.LogUtils;

/**
 * Polls the interstitial flags on the Timer's thread. It opens the editor once no ad was shown or
 * the shown ad has been dismissed, unless the fragment has left its activity by then.
 */
public class AdWaitTask extends TimerTask {

    public final Timer timer;
    public final HomeFragment fragment;

    public AdWaitTask(HomeFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (FB_Google_Intertitial.shown){
            if (FB_Google_Intertitial.dismissed){
                LogUtils.log(LogUtils.newBuilder(""),FB_Google_Intertitial.dismissed,"jjjjjjjjjjjj");
                // Both flags are reset and the timer is cancelled before opening the editor, so it
                // is started only once.
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                timer.cancel();
                Activity activity = fragment.getActivity();
                if (activity != null) activity.startActivity(new Intent(activity, Bird_ActivityEditor.class));
            }else {
                // The ad is still on screen, so the task waits for the next tick.
                LogUtils.log(LogUtils.newBuilder(""),FB_Google_Intertitial.dismissed,"jjjjjjjjjjjjjjj");
            }
        } else{
            FB_Google_Intertitial.dismissed = false;
            FB_Google_Intertitial.shown = false;
            timer.cancel();
            Activity activity = fragment.getActivity();
            if (activity != null) activity.startActivity(new Intent(activity, Bird_ActivityEditor.class));
        }
    }
}
