/*
 * Shows the bitmap held in AppState in one image view. A native banner ad is requested into the
 * two banner containers only when Bits_HomeActivity reports a network connection.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;

import app.data.AppState;

public class ActivityDoubleExpose extends AppCompatActivity {
    public ImageView img;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_doubleexpose);
        if (Bits_HomeActivity.isNetworkConnected(this)) {
            FB_Google_Native_Banner.loadNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        this.img = (ImageView) getWindow().getDecorView().findViewById(R.id.img);
        // The bitmap is read once, when the screen is created, so a later change to AppState's
        // bitmap does not show here.
        this.img.setImageBitmap(AppState.getInstance().bitmap);
    }
}
