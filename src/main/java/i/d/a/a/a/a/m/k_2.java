package i.d.a.a.a.a.m;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The app's cache of the loaded Google native ad, shared by every screen. */
public class k_2 {
    public static UnifiedNativeAd a;
}
