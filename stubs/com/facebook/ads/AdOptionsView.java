/* Stand-in for Facebook Audience Network (com.facebook.ads): the AdChoices view, here a plain FrameLayout. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
