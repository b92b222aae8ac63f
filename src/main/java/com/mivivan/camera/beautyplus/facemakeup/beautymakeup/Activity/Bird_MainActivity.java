/*
 * Main tool menu. Each image tool picks a gallery image through RxImagePicker, decodes it to a
 * Bitmap, stores it in the shared AppState and then hands off to a launch task; the collage and
 * folder buttons skip the pick and go straight to their screens. Most paths show an interstitial
 * first, then poll the static FB_Google_Intertitial.shown and dismissed flags every 3 ms on a
 * java.util.Timer thread. The target opens once the ad was not shown or has been dismissed, and
 * the poller resets both flags and cancels its timer. The cutout path uses the system picker with
 * request code 33, and onActivityResult also handles code 69, which carries a uCrop output URI.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.BaseActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;
import com.mlsdev.rximagepicker.RxImageConverters;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

import app.ui.GlitchLaunchRunnable;
import app.ui.handlers.ArtifactLaunchTask;
import app.ui.handlers.BlurAdLaunchTask;
import app.ui.handlers.ColorSplashLaunchTask;
import app.ui.handlers.DripEditorLaunchTask;
import app.ui.handlers.EditorAdLaunchTask;
import app.ui.handlers.EraserAdLaunchTask;
import app.ui.handlers.PipCameraLaunchTask;
import app.data.AppState;
import app.util.LogUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class Bird_MainActivity extends BaseActivity {

    /**
     * Written by glitcheffect in its flatMap step and read back in its subscriber; being static,
     * it holds the last picked URI beyond this instance.
     */
    public static Uri selectedUri;
    /**
     * Set to this in onCreate; the picker chains and the failure toast use it as their context, so
     * it is null until onCreate has run.
     */
    public Activity hostActivity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        hostActivity = this;

        // Native and banner ads load only when a default network is connected; offline, this
        // screen just shows its layout.
        if (Bits_HomeActivity.isNetworkConnected(this)) {
            FB_Google_Native.loadFacebookNative(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            FB_Google_Native_Banner.loadNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
    }

    /**
     * Unlike the other picker handlers, this one also records the picked URI in AppState.imageUri
     * before decoding, then stores the bitmap, shows the interstitial and hands off to
     * ArtifactLaunchTask.
     */
    public void artistfilter(View view) {

        RxImagePicker.with(hostActivity)
                .requestImage(Sources.GALLERY).flatMap(uri -> {
            // Stored here because only the bitmap travels on down the chain to the subscriber.
            AppState.imageUri = uri;
            return RxImageConverters.uriToBitmap(hostActivity, uri);
        })
                .subscribe(bitmap -> {

                    AppState.getInstance().bitmap = bitmap;
                    FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                    Timer timer = new Timer();
                    // First run is immediate, then repeats every 3 ms on the timer's own thread;
                    // the task receives this activity and the timer.
                    timer.scheduleAtFixedRate(new ArtifactLaunchTask(Bird_MainActivity.this, timer), 0, 3);

                });
    }

    /**
     * Uses the system picker rather than RxImagePicker, so the result returns to onActivityResult
     * under request code 33, where the file path is resolved and loaded.
     */
    public void autocutout(View view) {
        Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(in, 33);
    }

    public void autoerasor(View view) {
        // Same pick, decode, store and interstitial sequence as artistfilter, without keeping the
        // URI, ending in EraserAdLaunchTask.
        RxImagePicker.with(hostActivity)
                .requestImage(Sources.GALLERY)
                .flatMap(uri ->
                        RxImageConverters.uriToBitmap(hostActivity, uri)
                )
                .subscribe(bitmap -> {

                    AppState.getInstance().bitmap = bitmap;
                    FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                    Timer timer = new Timer();
                    timer.scheduleAtFixedRate(new EraserAdLaunchTask(Bird_MainActivity.this, timer), 0, 3);

                });
    }

    public void blurimage(View view) {
        // Same sequence as autoerasor, handing off to BlurAdLaunchTask.
        RxImagePicker.with(hostActivity)
                .requestImage(Sources.GALLERY)
                .flatMap(uri ->
                        RxImageConverters.uriToBitmap(hostActivity, uri)
                )
                .subscribe(bitmap -> {

                    AppState.getInstance().bitmap = bitmap;
                    FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                    Timer timer = new Timer();
                    timer.scheduleAtFixedRate(new BlurAdLaunchTask(Bird_MainActivity.this, timer), 0, 3);

                });
    }

    public void calleditor(View view) {
        // Same sequence as autoerasor, handing off to EditorAdLaunchTask.
        RxImagePicker
                .with(hostActivity)
                .requestImage(Sources.GALLERY)
                .flatMap(uri ->
                        RxImageConverters.uriToBitmap(hostActivity, uri)
                )
                .subscribe(bitmap -> {

                    AppState.getInstance().bitmap = bitmap;
                    FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                    Timer timer = new Timer();
                    timer.scheduleAtFixedRate(new EditorAdLaunchTask(Bird_MainActivity.this, timer), 0, 3);

                });
    }

    public void colorsplash(View view) {
        // Same sequence as autoerasor, handing off to ColorSplashLaunchTask.
        RxImagePicker
                .with(hostActivity)
                .requestImage(Sources.GALLERY)
                .flatMap(uri ->
                        RxImageConverters.uriToBitmap(hostActivity, uri)
                )
                .subscribe(bitmap -> {

                    AppState.getInstance().bitmap = bitmap;
                    FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                    Timer timer = new Timer();
                    timer.scheduleAtFixedRate(new ColorSplashLaunchTask(Bird_MainActivity.this, timer), 0, 3);

                });
    }

    /**
     * Needs no picked image: shows the interstitial, then opens ActivityCollage either at once
     * when the ad is not up or after it has been dismissed.
     */
    public void createcollage(View view) {
        FB_Google_Intertitial.showInterstitial(this);
        Timer timer = new Timer();
        // Polls until the interstitial is done before opening the next screen
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // If shown is false on a tick, the ad counts as not showing and the collage opens
                // right away, with no wait for a dismissal.
                if (FB_Google_Intertitial.shown) {
                    if (FB_Google_Intertitial.dismissed) {
                        LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                        // Both flags are reset before leaving, so the next interstitial starts
                        // from a false pair; cancel stops later ticks, so the screen opens only
                        // once.
                        FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;

                        timer.cancel();
                        Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, ActivityCollage.class));

                    } else {
                        // The ad is still on screen: this tick only logs, and the check repeats 3
                        // ms later.
                        LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
                    }
                } else {
                    FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;

                    timer.cancel();
                    Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, ActivityCollage.class));

                }
            }
        }, 0, 3);
    }

    public void dripphotoeditor(View view) {
        // Same sequence as autoerasor, handing off to DripEditorLaunchTask.
        RxImagePicker
                .with(hostActivity)
                .requestImage(Sources.GALLERY)
                .flatMap(uri ->
                        RxImageConverters.uriToBitmap(hostActivity, uri)
                )
                .subscribe(bitmap -> {

                    AppState.getInstance().bitmap = bitmap;
                    FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                    Timer timer = new Timer();
                    timer.scheduleAtFixedRate(new DripEditorLaunchTask(Bird_MainActivity.this, timer), 0, 3);

                });
    }

    /**
     * No interstitial on this path: the decoded bitmap and the picked URI string go to
     * GlitchLaunchRunnable, posted with runOnUiThread so it runs on the main thread whatever
     * thread delivers the bitmap.
     */
    public void glitcheffect(View view) {
        RxImagePicker
                .with(hostActivity)
                .requestImage(Sources.GALLERY)
                .flatMap(uri -> {
                            // Saved in the static field because the subscriber receives only the
                            // bitmap and reads the URI back from here; a null URI would make
                            // toString throw in the subscriber.
                            selectedUri = uri;
                            return RxImageConverters.uriToBitmap(hostActivity, uri);
                        }
                )
                .subscribe(
                        bitmap -> runOnUiThread(
                                new GlitchLaunchRunnable(Bird_MainActivity.this,
                                        selectedUri.toString(),
                                        bitmap,
                                        Bird_MainActivity.this)
                        )
                );
    }

    /**
     * Same interstitial poll as createcollage, ending in MyFileActivity instead of the collage
     * screen.
     */
    public void myfolder(View view) {
        FB_Google_Intertitial.showInterstitial(this);
        Timer timer = new Timer();
        // Polls until the interstitial is done before opening the next screen
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (FB_Google_Intertitial.shown) {
                    if (FB_Google_Intertitial.dismissed) {
                        LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                        FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;

                        timer.cancel();
                        Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, MyFileActivity.class));

                    } else {
                        LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
                    }
                } else {
                    FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;
                    timer.cancel();
                    Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, MyFileActivity.class));

                }
            }
        }, 0, 3);
    }

    public void pipimage(View view) {
        // Same sequence as autoerasor, handing off to PipCameraLaunchTask.
        RxImagePicker
                .with(hostActivity)
                .requestImage(Sources.GALLERY)
                .flatMap(uri -> RxImageConverters.uriToBitmap(hostActivity, uri))
                .subscribe(bitmap -> {
                    AppState.getInstance().bitmap = bitmap;
                    FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                    Timer timer = new Timer();
                    timer.scheduleAtFixedRate(new PipCameraLaunchTask(Bird_MainActivity.this, timer), 0, 3);
                });
    }

    /**
     * Only two results are acted on: code 69, with a uCrop output URI, leads to the editor, and
     * code 33, from autocutout, leads to the background list after the file loads. Cancelled
     * results and other codes do nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 69) {
            try {
                // The cropped image's URI comes from the uCrop output extra; any exception in this
                // branch, such as from a null intent, is caught and ignored, so nothing opens.
                AppState.getInstance().imageUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                // Cleared so a bitmap from an earlier pick is not left beside the new URI.
                AppState.getInstance().bitmap = null;
                FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                Timer timer = new Timer();
                // Polls until the interstitial is done before opening the editor
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.shown) {
                            if (FB_Google_Intertitial.dismissed) {
                                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                                FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;

                                timer.cancel();
                                Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, Bird_ActivityEditor.class));

                            } else {
                                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");
                            }
                        } else {
                            FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;

                            timer.cancel();
                            Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, Bird_ActivityEditor.class));

                        }
                    }
                }, 0, 3);

            } catch (Exception ex) {
            }
        } else if (resultCode == RESULT_OK && requestCode == 33) {

            try {
                // Asks the content provider for the _data column to turn the picked content URI
                // into a file system path.
                Uri data = intent.getData();
                String[] projection = new String[1];
                projection[0] = "_data";
                Cursor query = getContentResolver().query(data, projection, null, null, null);
                String path = null;
                if (query != null) {
                    if (query.moveToFirst()) {
                        path = query.getString(query.getColumnIndexOrThrow(projection[0]));
                    }
                    query.close();
                }
                // No cursor or no row leaves path null; the placeholder keeps new File from
                // receiving null. Since it normally names no existing file, the branch below is
                // skipped and no message is shown.
                if (path == null) {
                    path = "Not found";
                }
                File file = new File(path);

                if (file.exists()) {


                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Default options decode the image at full size; decodeFile returns null
                    // rather than throwing when the file cannot be decoded.
                    AppState.getInstance().bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                    // AppState.loadImage receives this listener, the absolute path and this
                    // activity, and reports back through onLoadResult.
                    AppState.loadImage(new AppState.ImageLoadListener() {
                        @Override
                        public void onLoadResult(boolean success) {

                            AppState.getInstance();
                            // The loading indicator is hidden before either outcome is handled.
                            AppState.hideLoading();

                            if (success) {
                                // On success, the same interstitial poll as createcollage runs,
                                // ending in ActivityListofBackground.
                                FB_Google_Intertitial.showInterstitial(Bird_MainActivity.this);
                                Timer timer = new Timer();
                                // Polls until the interstitial is done before opening the background list
                                timer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                        if (FB_Google_Intertitial.shown) {
                                            if (FB_Google_Intertitial.dismissed) {
                                                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjj");
                                                FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;

                                                timer.cancel();
                                                Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, ActivityListofBackground.class));

                                            } else {
                                                LogUtils.log(LogUtils.newBuilder(""), FB_Google_Intertitial.dismissed, "jjjjjjjjjjjjjjj");

                                            }
                                        } else {
                                            FB_Google_Intertitial.shown = FB_Google_Intertitial.dismissed = false;
                                            timer.cancel();
                                            Bird_MainActivity.this.startActivity(new Intent(Bird_MainActivity.this, ActivityListofBackground.class));

                                        }
                                    }
                                }, 0, 3);


                            } else {
                                // Failure shows a toast only, and the user stays on this screen.
                                Toast.makeText(Bird_MainActivity.this.hostActivity, "Please try again", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }, file.getAbsolutePath(), this);
                }
            } catch (Exception e2) {
                // Reached, for example, when the intent is null or getColumnIndexOrThrow finds no
                // _data column; the user is asked to pick another image.
                e2.printStackTrace();
                Toast.makeText(this, "Image not found,Please try another image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
