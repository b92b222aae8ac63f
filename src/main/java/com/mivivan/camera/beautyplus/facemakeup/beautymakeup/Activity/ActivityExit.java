/*
 * Confirmation screen for leaving. Yes finishes with RESULT_OK. No and the back key first request
 * an interstitial, then finish with RESULT_CANCELED. The wait for the ad is a Timer that polls the
 * static shown and dismissed flags of FB_Google_Intertitial. Those flags are shared with other
 * screens using the same interstitial, so every finishing branch here resets both to false first.
 * Both native ads are requested only when a network connection is reported.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityExit extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The interstitial is requested first, and the timer below only watches the flags that
        // request sets.
        FB_Google_Intertitial.showInterstitial(this);
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The task first runs with no delay and then every 3 ms on the timer's own thread.
                // If shown is still false on that first run, the screen finishes at once without
                // waiting for any ad.
                if (FB_Google_Intertitial.shown) {
                    // Once the ad is shown, each tick returns early until dismissed turns true. It
                    // then resets both flags so the next user of the interstitial starts from
                    // false, and cancels the timer so polling stops before the screen finishes.
                    if (FB_Google_Intertitial.dismissed) {
                        Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.dismissed);
                        FB_Google_Intertitial.dismissed = false;
                        FB_Google_Intertitial.shown = false;
                        timer.cancel();
                        ActivityExit.this.setResult(RESULT_CANCELED);
                        ActivityExit.this.finish();
                        return;
                    }
                    Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.dismissed);
                    return;
                }
                FB_Google_Intertitial.dismissed = false;
                FB_Google_Intertitial.shown = false;
                timer.cancel();
                ActivityExit.this.setResult(RESULT_CANCELED);
                ActivityExit.this.finish();
            }
        }, 0, 3);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_app);
        if (Bits_HomeActivity.isNetworkConnected(this)) {
            // The full native ad and the native banner go into separate containers.
            FB_Google_Native.loadFacebookNative(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            FB_Google_Native_Banner.loadNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes is the only path that returns RESULT_OK. No and back both return
                // RESULT_CANCELED.
                ActivityExit.this.setResult(RESULT_OK);
                ActivityExit.this.finish();
            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No repeats the back-key flow step for step, including the 3 ms polling and the
                // flag resets.
                FB_Google_Intertitial.showInterstitial(ActivityExit.this);
                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.shown) {
                            if (FB_Google_Intertitial.dismissed) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.dismissed);
                                FB_Google_Intertitial.dismissed = false;
                                FB_Google_Intertitial.shown = false;
                                timer.cancel();
                                ActivityExit.this.setResult(RESULT_CANCELED);
                                ActivityExit.this.finish();
                                return;
                            }
                            Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.dismissed);
                            return;
                        }
                        FB_Google_Intertitial.dismissed = false;
                        FB_Google_Intertitial.shown = false;
                        timer.cancel();
                        ActivityExit.this.setResult(RESULT_CANCELED);
                        ActivityExit.this.finish();
                    }
                }, 0, 3);
            }
        });
    }
}
