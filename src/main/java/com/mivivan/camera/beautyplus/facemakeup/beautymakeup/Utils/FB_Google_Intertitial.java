package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import g.o.e;
import g.o.r;

import i.i.b.b.a.l_2;
import i.i.b.b.a.n_2;
import i.i.b.b.a.x.b.k0;
import i.i.b.b.a.y.a;
import i.i.b.b.a.y.b;
import i.i.b.b.e.a.bi2;
import i.i.b.b.e.a.ii2;
import i.i.b.b.e.a.il2;
import i.i.b.b.e.a.jl2;
import i.i.b.b.e.a.t7;

/**
 * All shown members are static, so every screen that calls these methods shares the same ads and
 * flags.
 */
public class FB_Google_Intertitial extends Activity {

    public static InterstitialAd facebookInterstitial;
    public static a googleInterstitial;

    public static InterstitialAdListener facebookInterstitialListener;
    /**
     * shown is reset on each showInterstitial call and set only when an ad show is attempted;
     * dismissed is set only by a close callback after such a show.
     */
    public static boolean shown = false, dismissed = false;

    public static void showInterstitial(Activity activity){
        // Cleared first so that shown, read after this call, describes this call rather than an
        // earlier one.
        shown = false;
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            shown = true;
            dismissed = false;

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

            facebookInterstitial.loadAd(
                    facebookInterstitial.buildLoadAdConfig()
                            .withAdListener(facebookInterstitialListener)
                            .build());
        }else{
            // Facebook is requested again on every fallback so it may be ready by the next call.
            loadFacebookInterstitial(activity);
            // If Facebook Ad Not Loaded Then Try To Show Google Interstitial Ad
            if(googleInterstitial != null){
                googleInterstitial.b(activity);
                shown = true;
                dismissed = false;

                googleInterstitial.a(new l_2(){
                    @Override
                    public void onAdClosed() {
                        // A close counts as a dismissal only if shown is still set; a later call
                        // that showed nothing resets shown, and then this close is ignored.
                        if(shown) dismissed = true;
                        // Google Interstitial Ad Closed
                    }
                });
            }else{
                // No Google ad is cached, so this call shows nothing and only starts a load for a
                // later call.
                loadGoogleInterstitial(activity);
            }
        }
    }

    public static void loadGoogleInterstitial(Context context) {
        il2 requestBuilder = new il2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        jl2 adRequest = new jl2(requestBuilder);

        b mInterstitialAdLoadCallback = new b() {
            @Override
            public void onAdFailedToLoad(n_2 adError) {
                // Null means no ad is ready, which sends the next showInterstitial down the load
                // path.
                googleInterstitial = null;
            }

            @Override
            public void onAdLoaded(a interstitialAd) {
                // Google Interstitial Ad Loaded
                googleInterstitial = interstitialAd;
            }
        };

        k0.g(context, "Context cannot be null.");
        k0.g("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", "AdUnitId cannot be null.");
        k0.g(mInterstitialAdLoadCallback, "LoadCallback cannot be null.");
        // Request the interstitial from the ad service
        t7 interstitialLoader = new t7(context, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        try {
            interstitialLoader.b.h5(ii2.a(context, adRequest), new bi2<>(mInterstitialAdLoadCallback, interstitialLoader));
        } catch (RemoteException e) {
            i.i.b.b.b.k.a.d1("#007 Could not call remote method.", e);
            googleInterstitial = null;
        }
    }

    public static void loadFacebookInterstitial(Context context) {
        // Each call replaces the previous instance, even one that was loaded and not yet shown.
        facebookInterstitial = new InterstitialAd(context, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

        // Load only while the app process is at least started
        if (r.j.g_4.b_3.compareTo(e.b.STARTED) >= 0) {
            // If the state check skips the load, isAdLoaded stays false and the next
            // showInterstitial falls back to Google.
            facebookInterstitial.loadAd();
        }

    }

}
