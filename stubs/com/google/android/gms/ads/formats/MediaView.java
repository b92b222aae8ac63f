/* Stand-in for Google Mobile Ads (com.google.android.gms.ads): the media view of a native ad, here a plain FrameLayout. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
