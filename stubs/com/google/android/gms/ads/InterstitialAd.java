/* Stand-in for Google Mobile Ads (com.google.android.gms.ads): the older interstitial. It never fills: loadAd
 * reports "no fill" at once to the listener set at that time. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill"));
        }
    }

    public void show() {
    }
}
