/*
 * Fills a view container with a native ad, trying Facebook first and switching to Google when the
 * Facebook request reports an error. loadFacebookNative starts the request, and its listener
 * either inflates the loaded ad into the NativeAdLayout through inflateFacebookNativeAd or calls
 * loadGoogleNative with the FrameLayout. The Google path reuses an ad already held in
 * NativeAdCache.ad and otherwise requests a new one. In both cases populateUnifiedNativeAd binds
 * the ad's assets to a view inflated from the google_native layout. The static nativeAd and
 * adLayout fields are overwritten on each Facebook load and inflate.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class FB_Google_Native extends Activity {
    /**
     * Holds the most recently requested Facebook ad; if loadFacebookNative runs twice, the first
     * request's onAdLoaded sees a different ad and returns early.
     */
    public static NativeAd nativeAd;
    public static LinearLayout adLayout;

    public static void loadFacebookNative(Activity activity, FrameLayout frameLayout, NativeAdLayout nativeAdLayout){
        nativeAd = new NativeAd(activity, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Exceptions thrown by the Google fallback are caught and dropped here.
                try {
                    // Native ad failed to load
                    loadGoogleNative(activity, frameLayout);
                }catch (Exception e){}
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) return;
                // Reached only for the ad that is still current in nativeAd, so
                // inflateFacebookNativeAd reads the right object.
                try {
                    // Inflate Native Ad into Container
                    inflateFacebookNativeAd(activity, nativeAdLayout);
                }catch (Exception e){}
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Expects nativeAd to be loaded. Any earlier view binding is released before the new layout is
     * bound, and each call adds one more inflated layout to nativeAdLayout.
     */
    public static void inflateFacebookNativeAd(Activity activity, NativeAdLayout nativeAdLayout) {
        // Unregister last ad
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        adLayout = (LinearLayout) inflater.inflate(R.layout.nativeads, nativeAdLayout, false);
        // Inflated with attachToRoot false so it takes the container's layout params, then added
        // explicitly.
        nativeAdLayout.addView(adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        // The options view is tied to the ad and its layout; the container is emptied first so
        // only one options view sits at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button are clickable; the media and icon views are passed to the
        // registration call separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Each asset view is registered with adView before its content is set, and setNativeAd comes
     * last once all views are in place. Missing optional assets are hidden instead of being filled
     * with text.
     */
    public static void populateUnifiedNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Media content is set only when a media view was registered from the layout.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        // Set ImageScaleType as CENTER_CROP
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());



        // A missing icon uses GONE and collapses its space; a missing price or store below uses
        // INVISIBLE and keeps theirs.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Associate the native ad view with the native ad object.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The container is cleared first, so an earlier ad disappears even if this request fails or is
     * still pending.
     */
    public static void loadGoogleNative(Activity activity, FrameLayout frameLayout) {
        frameLayout.removeAllViews();
        // A cached ad in NativeAdCache.ad is reused without a new request; only a null cache starts a load.
        if(NativeAdCache.ad == null) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    // Cached before display so later calls render this ad without a new request.
                    NativeAdCache.ad = ad;
                    View adView = activity.getLayoutInflater().inflate(R.layout.google_native, null);
                    UnifiedNativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
                    populateUnifiedNativeAd(NativeAdCache.ad, nativeAdView);
                    // Cleared again because this callback runs later and other views may have been
                    // added to the container in the meantime.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            };

            builder.forUnifiedNativeAd(listener);


            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed request leaves the cache empty and the container cleared, so the
                    // next call tries again.
                    NativeAdCache.ad = null;
                }

                @Override
                public void onAdClicked() {
                    NativeAdCache.ad = null;
                    // NativeAdCache.ad was nulled just above, so this call always takes the request branch
                    // and fetches a fresh ad.
                    loadGoogleNative(activity, frameLayout);
                }
            };

            builder.withAdListener(adListener);


            AdLoader adLoader = builder.build();

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
            AdRequest adRequest = requestBuilder.build();
            adLoader.loadAd(adRequest);
        }else{
            // Cached path: renders at once, the same way the load listener does.
            View adView = activity.getLayoutInflater().inflate(R.layout.google_native, null);
            UnifiedNativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
            populateUnifiedNativeAd(NativeAdCache.ad, nativeAdView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }

    }
}
