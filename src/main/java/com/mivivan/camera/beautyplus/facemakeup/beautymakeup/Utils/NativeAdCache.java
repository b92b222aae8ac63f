package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The app's cache of the loaded Google native ad, shared by every screen. */
public class NativeAdCache {
    public static UnifiedNativeAd ad;
}
