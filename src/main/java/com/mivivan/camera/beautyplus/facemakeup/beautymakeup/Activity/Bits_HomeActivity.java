/*
 * Home screen. Online, it loads the native ads at once; offline, it shows a non-cancelable dialog
 * and registers NetworkChangeReceiver for connectivity broadcasts. The dialog and the receiver
 * live in static fields, so the receiver can dismiss the dialog, unregister itself and load the
 * skipped ads once a connection appears. onDestroy clears whatever is still set. The start button
 * shows an interstitial and polls the shared shown and dismissed flags every 3 ms before opening
 * Bird_MainActivity.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;

import app.ui.handlers.InternetCheckClickListener;
import app.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class Bits_HomeActivity extends AppCompatActivity {
    public static Dialog internetDialog;
    public static NetworkChangeReceiver networkReceiver;
    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView startButton;

    /**
     * Asks ConnectivityManager for the default active network; no active network gives null and so
     * false, and a network that is only connecting also gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The offline path's dialog and receiver go with the screen that made them.
        if (internetDialog != null) internetDialog.dismiss();
        // Non-null only when the offline path registered the receiver and no connection was seen
        // afterwards. The receiver nulls this field after unregistering itself, which keeps this
        // call from unregistering twice, since that would throw IllegalArgumentException.
        if (networkReceiver != null) unregisterReceiver(networkReceiver);
        // Cleared because the fields are static and would otherwise keep this destroyed activity's
        // dialog and receiver reachable from a later instance.
        internetDialog = null;
        networkReceiver = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.abc_activity_home);

        // Online at start: ads load now, and neither the dialog nor the receiver is created here.
        if (isNetworkConnected(this)) {
            FB_Google_Native.loadFacebookNative(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            FB_Google_Native_Banner.loadNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        } else {
            // Offline at start: the dialog cannot be dismissed with back or outside taps, so it
            // stays until the receiver sees a connection or the click listener on its image acts.
            internetDialog = new Dialog(Bits_HomeActivity.this, R.style.UserDialog);
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            internetDialog.setCancelable(false);
            internetDialog.setContentView(R.layout.dialog_internet);

            // Connectivity is checked again because it may have come up since the first check; in
            // that case no receiver is registered.
            if (!isNetworkConnected(Bits_HomeActivity.this)) {
                try {
                    networkReceiver = new NetworkChangeReceiver();
                    try {
                        IntentFilter intentFilter = new IntentFilter();
                        // Wi-Fi state changes and general connectivity changes both trigger
                        // onReceive; a registration failure is ignored, and the dialog still
                        // shows.
                        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        registerReceiver(networkReceiver, intentFilter);
                    } catch (Exception unused) {
                    }
                } catch (Exception unused2) {
                }
            }

            ((ImageView) internetDialog.findViewById(R.id.img_views)).setOnClickListener(new InternetCheckClickListener(this, this));

            // Shown only if the device is still offline at this point; the transparent window
            // background is set either way.
            if (!isNetworkConnected(Bits_HomeActivity.this)) {
                internetDialog.show();
            }
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        rateButton = (ImageView) findViewById(R.id.iv_rate);
        startButton = (ImageView) findViewById(R.id.iv_start);
        shareButton = (ImageView) findViewById(R.id.iv_shre);

        // Opens the store app through the market scheme and falls back to the web listing when no
        // installed app handles that scheme.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + Bits_HomeActivity.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + Bits_HomeActivity.this.getPackageName())));
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FB_Google_Intertitial.showInterstitial(Bits_HomeActivity.this);
                Timer timer = new Timer();
                // Polls until the interstitial is done before opening the main screen
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.shown) {
                            if (FB_Google_Intertitial.dismissed) {
                                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                                // Resetting both flags and cancelling the timer makes the main
                                // screen open once and leaves the flags false for the next
                                // interstitial.
                                FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;

                                timer.cancel();
                                Bits_HomeActivity.this.startActivity(new Intent(Bits_HomeActivity.this, Bird_MainActivity.class));

                            } else {
                                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;
                            timer.cancel();
                            Bits_HomeActivity.this.startActivity(new Intent(Bits_HomeActivity.this, Bird_MainActivity.class));

                        }
                    }
                }, 0, 3);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a plain-text message with the store link through a chooser, so the user
                // picks the app that shares it.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = "Selfie Camera : Beauty Camera Photo Editor Information\n\n" +
                        "http://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "share Using"));
            }
        });
    }

    /**
     * Same store lookup and web fallback as the rate button's listener, taking a View so it can
     * serve as a click handler.
     */
    public void rate(View v) {
        try {
            String packageName = getPackageName();
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * An inner, non-static class, so onReceive can call the activity's findViewById and
     * unregisterReceiver directly.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Set to false by the first broadcast; onReceive reads it only for that.
         */
        public boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (firstEvent) {
                firstEvent = false;
                Dialog dialog = Bits_HomeActivity.internetDialog;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Devices without a radio of that type report no network info for it
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                // An available radio is not enough: the default network must also be connected
                // before the dialog is dismissed.
                if (isNetworkConnected(context)) {
                    Bits_HomeActivity.internetDialog.dismiss();
                    // Once connected, later network events load nothing more.
                    unregisterReceiver(this);
                    // Cleared so onDestroy does not unregister this receiver a second time.
                    networkReceiver = null;


                    // Loads the same native and banner ads that onCreate skipped while offline,
                    // into the same containers.
                    FrameLayout adContainer = (FrameLayout) findViewById(R.id.frame);
                    NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.nativeAd);
                    FB_Google_Native.loadFacebookNative(Bits_HomeActivity.this, adContainer, nativeAdLayout);

                    FrameLayout adContainerbanner = (FrameLayout) findViewById(R.id.google_native_banner);
                    NativeAdLayout nativeAdLayoutbanner = (NativeAdLayout) findViewById(R.id.fb_native_banner);
                    FB_Google_Native_Banner.loadNativeBanner(Bits_HomeActivity.this, adContainerbanner, nativeAdLayoutbanner);
                }
            }
        }
    }


}
