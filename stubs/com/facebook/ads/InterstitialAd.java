/* Stand-in for Facebook Audience Network (com.facebook.ads): an interstitial that never fills: a load with a
 * listener reports NO_FILL to it at once; nothing is ever loaded or shown. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void loadAd() {
    }

    public void loadAd(Config config) {
        if (config.listener != null) {
            config.listener.onError(this, AdError.NO_FILL);
        }
    }

    public Config buildLoadAdConfig() {
        return new Config();
    }

    public static class Config {
        InterstitialAdListener listener;

        public Config withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
