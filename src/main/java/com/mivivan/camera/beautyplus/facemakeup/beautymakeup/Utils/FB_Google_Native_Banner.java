/*
 * Loads a Facebook native banner ad and, once it loads, fills nativeAdLayout with the nativeads
 * layout showing the advertiser name and the call to action, with the icon as the ad image. If the
 * load fails, it asks FB_Google_Native for a Google native ad in frameLayout instead. Everything
 * after loadAd happens in the listener callbacks.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.Arrays;

/**
 * The banner form of FB_Google_Native.loadFacebookNative: a Facebook native banner (icon, title,
 * button) in nativeAdLayout; when it fails, the Google native ad in frameLayout.
 */
public class FB_Google_Native_Banner {

    public static void loadNativeBanner(Activity activity, FrameLayout frameLayout, NativeAdLayout nativeAdLayout) {
        NativeBannerAd ad = new NativeBannerAd(activity, "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                // Only the fallback container is touched on failure; nativeAdLayout keeps whatever
                // it held.
                FB_Google_Native.loadGoogleNative(activity, frameLayout);
            }

            @Override
            public void onAdLoaded(Ad a) {
                View adLayout = activity.getLayoutInflater().inflate(R.layout.nativeads, nativeAdLayout, false);
                // The banner shows no media, so the large media view from the shared layout is
                // hidden.
                adLayout.findViewById(R.id.native_ad_media).setVisibility(View.GONE);
                TextView title = adLayout.findViewById(R.id.native_ad_title);
                TextView action = adLayout.findViewById(R.id.native_ad_call_to_action);
                title.setText(ad.getAdvertiserName());
                action.setText(ad.getAdCallToAction());
                // Clearing the container first keeps a second load from stacking a second ad view
                // in it.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adLayout);
                // The icon view is passed as the ad's media view, and only the title and the
                // button are registered as clickable.
                ad.registerViewForInteraction(adLayout, (MediaView) adLayout.findViewById(R.id.native_ad_icon), Arrays.asList(title, action));
            }

            // Media, click and impression events need no handling here.
            @Override
            public void onMediaDownloaded(Ad a) {
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        }).build());
    }
}
