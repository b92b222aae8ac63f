/*
 * Initialises the ad SDKs, requests one interstitial and runs a 9-second countdown with 1-second
 * ticks. Whichever of three events comes first decides when Bits_HomeActivity opens: the ad
 * closing, the ad failing to load, or the countdown ending. The adLoaded flag links the ad
 * listener and the countdown. Once it is true, onFinish leaves navigation to the listener, which
 * keeps the home screen from being opened twice.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Splash screen: waits up to 9 seconds for the ad from adManager, then always moves on to
 * Bits_HomeActivity.
 */
public class ActivitySplash extends AppCompatActivity {
    public InterstitialAd adManager;
    /**
     * Set by onAdLoaded, only while the app is started, or by onAdFailedToLoad. While it is true,
     * onFinish opens nothing.
     */
    public boolean adLoaded = false;
    public Context context;
    public CountDownTimer splashTimer = new CountDownTimer(9000, 1000) {
        @Override
        public void onFinish() {
            StringBuilder sb = new StringBuilder();
            sb.append("onFinish ");
            Log.e("aaaa", sb.toString());
            ActivitySplash.this.splashTimer.cancel();
            // If the ad loaded while the app was in the background, adLoaded stayed false and this
            // path still moves on.
            if (!ActivitySplash.this.adLoaded) {
                ActivitySplash.this.startActivity(new Intent(ActivitySplash.this.context, Bits_HomeActivity.class));
                ActivitySplash.this.finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringBuilder sb = new StringBuilder();
            sb.append("tick ");
            sb.append(millisUntilFinished);
            Log.e("aaaa", sb.toString());
            // The listener is attached from the tick callback, and each tick, once a second,
            // replaces it with a new but identical one. The ad request itself was made in
            // onCreate.
            ActivitySplash.this.adManager.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.e("aaaa", "onAdLoaded ");
                    // show the ad only while the app is at least started; else onFinish moves on
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        ActivitySplash.this.adLoaded = true;
                        ActivitySplash.this.adManager.show();
                    }
                }

                @Override
                public void onAdClosed() {
                    Log.e("aaaa", "onAdClosed ");
                    ActivitySplash.this.splashTimer.cancel();
                    ActivitySplash.this.startActivity(new Intent(ActivitySplash.this.context, Bits_HomeActivity.class));
                    ActivitySplash.this.finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Log.e("aaaa", "onAdFailedToLoad ");
                    // Setting adLoaded on failure too means a later onFinish cannot open a second
                    // home screen.
                    ActivitySplash.this.adLoaded = true;
                    ActivitySplash.this.splashTimer.cancel();
                    ActivitySplash.this.startActivity(new Intent(ActivitySplash.this.context, Bits_HomeActivity.class));
                    ActivitySplash.this.finish();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_screen);
        this.context = this;
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        this.adManager = new InterstitialAd(this);
        this.adManager.setAdUnitId("YOUR_AD_UNIT_ID");
        // The load starts before the countdown so the ad has the full 9 seconds to arrive.
        this.adManager.loadAd(new AdRequest.Builder().build());
        this.splashTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash left before its time opens nothing more.
        this.splashTimer.cancel();
    }
}
