/* Stand-in for Google Mobile Ads (com.google.android.gms.ads): the view of a native ad, here a plain FrameLayout
 * that remembers its asset views. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    MediaView media;
    View headline, body, callToAction, icon, price, store;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView v) { media = v; }
    public MediaView getMediaView() { return media; }
    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View v) { icon = v; }
    public View getIconView() { return icon; }
    public void setPriceView(View v) { price = v; }
    public View getPriceView() { return price; }
    public void setStoreView(View v) { store = v; }
    public View getStoreView() { return store; }

    /**
     * setNativeAd ignores the ad in this stub, unlike Google Mobile Ads, where it registers the ad
     * with the view.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
