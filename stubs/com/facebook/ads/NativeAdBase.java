/* Stand-in for Facebook Audience Network (com.facebook.ads): the common part of native ads, which never fill:
 * a load reports NO_FILL to its listener at once, so no asset is ever there. */
package com.facebook.ads;

public class NativeAdBase implements Ad {
    public void loadAd(Config config) {
        if (config.listener != null) {
            config.listener.onError(this, AdError.NO_FILL);
        }
    }

    public Config buildLoadAdConfig() {
        return new Config();
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public static class Config {
        NativeAdListener listener;

        public Config withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
