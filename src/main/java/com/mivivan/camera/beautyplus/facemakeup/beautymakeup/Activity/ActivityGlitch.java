/*
 * Runs the glitch effect on the photo held in AppState. onCreate shows the photo and wires the
 * process control. startGlitchProcess computes the effect on a worker thread while glitchView
 * shakes sideways on the main thread. Once the pixels are ready, the animation listener is swapped
 * and GlitchBitmapTask receives the result on the main thread. The static glitch method reads the
 * pixels into arrays and never touches views or the source bitmap.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.BaseActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import java.util.Random;

import app.data.AppState;
import app.permission.PermissionCallback;
import app.ui.handlers.GlitchAnimationHider;
import app.ui.handlers.GlitchAnimationRestarter;
import app.ui.handlers.GlitchBitmapTask;
import app.ui.handlers.GlitchProcessClick;

/**
 * Shows the picked photo; its process control makes a glitched copy (RGB channels split apart,
 * bands of rows displaced) while glitchView flickers over the photo, then opens the editor on it.
 */
public class ActivityGlitch extends BaseActivity {
    public ImageView imageView;
    public View glitchView;
    public Animation glitchAnimation;
    public Bitmap bitmap;

    /**
     * Holds only the activity, and is stored in the permissionCallback field that onCreate sets.
     */
    public static class GlitchPermissionCallback implements PermissionCallback {
        public final ActivityGlitch activity;

        public GlitchPermissionCallback(ActivityGlitch activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_glitch);
        bitmap = AppState.getInstance().bitmap;
        imageView = findViewById(R.id.ivGlitch);
        imageView.setImageBitmap(bitmap);
        glitchView = findViewById(R.id.glitchView);
        findViewById(R.id.btnGlitch).setOnClickListener(new GlitchProcessClick(this));
        permissionCallback = new GlitchPermissionCallback(this);
        // From Android 13 on, storage permissions are refused without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Request code 12 identifies this request when its result comes back.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
        }
    }

    public void startGlitchProcess() {
        glitchView.setVisibility(View.VISIBLE);
        // Moves glitchView from 12 pixels left to 12 pixels right over 120 ms, with
        // GlitchAnimationRestarter as the listener while the work runs.
        glitchAnimation = new TranslateAnimation(-12f, 12f, 0f, 0f);
        glitchAnimation.setDuration(120);
        glitchAnimation.setAnimationListener(new GlitchAnimationRestarter(this));
        glitchView.startAnimation(glitchAnimation);
        // The pixel loop runs on a plain thread so the animation keeps playing, and the result
        // returns through runOnUiThread because views may only be touched on the main thread.
        new Thread(() -> {
            Bitmap glitched = glitch(bitmap);
            runOnUiThread(() -> {
                // The restarting listener is replaced by GlitchAnimationHider only once the result
                // exists; GlitchBitmapTask is then run directly on this thread rather than started
                // on its own.
                glitchAnimation.setAnimationListener(new GlitchAnimationHider(this));
                new GlitchBitmapTask(this, glitched).run();
            });
        }).start();
    }

    /** Red taken from the right and blue from the left of each pixel; every 8-row band may slide sideways. */
    public static Bitmap glitch(Bitmap src) {
        // d is the channel split, one fortieth of the width but at least 1, so a 1080-pixel-wide
        // photo gives d = 27.
        int w = src.getWidth(), h = src.getHeight(), d = Math.max(1, w / 40);
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        Random random = new Random();
        int slide = 0;
        for (int y = 0; y < h; y++) {
            if (y % 8 == 0) {
                // At the first row of each 8-row band, a one-in-four draw gives the band a shift
                // in -3d..3d (-81..81 for d = 27); otherwise the shift is 0.
                slide = random.nextInt(4) == 0 ? random.nextInt(6 * d + 1) - 3 * d : 0;
            }
            for (int x = 0; x < w; x++) {
                int sx = x + slide, row = y * w;
                // Sample columns are clamped to 0..w-1, so near the edges the channels repeat the
                // border pixel instead of reading into the next row.
                int red = in[row + Math.min(w - 1, Math.max(0, sx + d))];
                int blue = in[row + Math.min(w - 1, Math.max(0, sx - d))];
                int green = in[row + Math.min(w - 1, Math.max(0, sx))];
                // Alpha and green come from the shifted pixel itself, red from d columns to its
                // right and blue from d columns to its left.
                out[row + x] = (green & 0xff00ff00) | (red & 0xff0000) | (blue & 0xff);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
