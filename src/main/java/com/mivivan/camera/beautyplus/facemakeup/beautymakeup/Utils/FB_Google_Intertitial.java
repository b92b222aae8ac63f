/*
 * Shows a full-screen interstitial ad, using a loaded Facebook ad if one is ready and a Google ad
 * otherwise, and keeps both networks preloading for later calls. Shared state lives in static
 * fields: the two ad objects, the Facebook listener, and the shown/dismissed flags that callers
 * can read. showInterstitial first builds the Facebook listener, which loadFacebookInterstitial
 * attaches to every load, and then shows whichever ad is ready. When neither ad is ready, nothing
 * is shown and loads are started so a later call can succeed. Both load methods are asynchronous
 * and report back only by setting the static ad fields.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FB_Google_Intertitial extends Activity {

    public static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;

    public static InterstitialAdListener facebookInterstitialListener;
    /**
     * shown becomes true once an ad's show call is made, and dismissed becomes true when that ad
     * closes; each showInterstitial call resets both.
     */
    public static boolean shown = false, dismissed = false;

    public static void showInterstitial(Activity activity){
        // Cleared first so that a call which finds no ready ad leaves shown false.
        shown = false;
        // Made before any load, which hands it to the Facebook ad, so a shown ad reports its close.
        facebookInterstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                dismissed = true;
                // Facebook Interstitial Ad Closed
                // After Closing The Ad Load New Add
                loadFacebookInterstitial(activity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // Facebook is preferred, but only when its ad object has finished loading.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            shown = true;
            dismissed = false;
        }else{
            // Facebook was not ready, so a new Facebook load starts here even when a Google ad is
            // about to be shown, giving the next call a chance at Facebook.
            loadFacebookInterstitial(activity);
            // If Facebook Ad Not Loaded Then Try To Show Google Interstitial Ad
            if(googleInterstitial != null){
                // googleInterstitial is non-null only after a successful load, since the load
                // callback clears it on failure and the dismiss callback clears it after use.
                googleInterstitial.show(activity);
                shown = true;
                dismissed = false;

                googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The close counts as a dismissal only while shown is still true.
                        if(shown) dismissed = true;
                        // Google Interstitial Ad Closed: the spent ad is dropped and a new one loaded
                        googleInterstitial = null;
                        loadGoogleInterstitial(activity);
                    }
                });
            }else{
                // Neither network had an ad, so nothing is shown this time and shown stays false.
                loadGoogleInterstitial(activity);
            }
        }
    }

    /**
     * The result arrives later through the callback: success stores the ad in googleInterstitial
     * for showInterstitial, and failure clears it so the next show call starts a new load.
     */
    public static void loadGoogleInterstitial(Context context) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = requestBuilder.build();

        InterstitialAdLoadCallback mInterstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                googleInterstitial = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // Google Interstitial Ad Loaded
                googleInterstitial = interstitialAd;
            }
        };

        // Request the interstitial from the ad service
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest, mInterstitialAdLoadCallback);
    }

    public static void loadFacebookInterstitial(Context context) {
        // A new ad object replaces the old one on every call, even if the load below is skipped;
        // until a load finishes, isAdLoaded stays false and showInterstitial falls back to Google.
        facebookInterstitial = new InterstitialAd(context, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

        // Load only while the app process is at least started
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            facebookInterstitial.loadAd(
                    facebookInterstitial.buildLoadAdConfig()
                            .withAdListener(facebookInterstitialListener)
                            .build());
        }

    }

}
