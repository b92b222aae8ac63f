/*
 * Keeps three images of one photo: the source, a greyscale copy and a black mask. It composes them
 * so the source's colour shows wherever the mask has been painted white. start rebuilds all three
 * and resets the history, and snapshot records the mask and the composed image after each change.
 * The first photo comes from AppState; later ones come through onActivityResult and are decoded on
 * a worker thread by load. Saving and camera capture each run only after a granted permission
 * result with their own request code.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.data.AppState;
import app.textedit.data.ResourceStore;
import app.ui.handlers.ColorSplashApplyClick;
import app.ui.handlers.ColorSplashEditClick;
import app.ui.handlers.ColorSplashToggleClick;
import app.ui.handlers.ColorSplashToggleListener;
import app.ui.handlers.ImportDialogClick;
import app.ui.handlers.SplashAdExitTask;
import app.ui.handlers.StoragePermissionClickListener;
import app.ui.handlers.UndoClickListener;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview.SplashView;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview.TouchImageView;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Colour splash: the photo in grey, a mask that the finger paints brings its colour back
 * (mode 0) or paints grey back (mode 1); mode 3 shows the applied result, applyMode(4) pans.
 */
public class Bird_ActivityColorSplash extends AppCompatActivity {
    public static class Progress {
        public Dialog dialog;
    }

    public static class ImageState {
        public Bitmap bitmap;
    }

    public String tag = "ColorSplash";
    /**
     * Set to 1 while load decodes a photo, and back to 0 on the main thread when decoding ends.
     */
    public int busy;
    public int mode;
    public int preMode;
    public boolean setPan;
    public Progress progress = new Progress();
    public ImageState imageState = new ImageState();
    public Bitmap sourceBitmap, greyBitmap, maskBitmap, resultBitmap, currentBitmap;
    /** Draws on maskBitmap: white where the colour shows, black where grey. */
    public Canvas canvas;
    /**
     * Parallel histories: each snapshot appends one immutable mask copy and one immutable composed
     * copy, one to each list.
     */
    public List<Bitmap> canvasHistory = new ArrayList<>();
    public List<Bitmap> bitmapHistory = new ArrayList<>();
    public TouchImageView imageView;
    public SplashView splashView;
    /**
     * drawView is the same object as splashView, assigned in onCreate.
     */
    public View drawView, undoButton;
    public Uri cameraUri;
    /** maskPaint turns the mask's white into alpha; colourPaint keeps the colour only there. */
    public Paint maskPaint = new Paint(), colourPaint = new Paint();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_splash);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.please_wait));
        progress.dialog = dialog;
        // The only non-zero entry sets alpha from red and zeroes the colour channels, so white
        // mask pixels become opaque and black ones fully transparent.
        maskPaint.setColorFilter(new ColorMatrixColorFilter(new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0}));
        // SRC_IN keeps drawn colour only where the layer already has alpha, which is where the
        // mask was painted.
        colourPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        imageView = findViewById(R.id.cs_image);
        splashView = findViewById(R.id.cs_splash);
        splashView.splash = this;
        drawView = splashView;
        undoButton = findViewById(R.id.cs_undo);
        undoButton.setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.cs_new).setOnClickListener(new ImportDialogClick(this));
        findViewById(R.id.cs_edit).setOnClickListener(new ColorSplashEditClick(this));
        findViewById(R.id.cs_save).setOnClickListener(new StoragePermissionClickListener(this));
        findViewById(R.id.cs_colour).setOnClickListener(v -> setColorMode(true));
        findViewById(R.id.cs_grey).setOnClickListener(new ColorSplashToggleListener(this));
        findViewById(R.id.cs_apply).setOnClickListener(new ColorSplashApplyClick(this));
        findViewById(R.id.cs_pan).setOnClickListener(new ColorSplashToggleClick(this));
        // start runs last because snapshot needs undoButton and setColorMode needs both views and
        // the dialog.
        start(AppState.getInstance().bitmap);
    }

    /** Starts over on a photo: all grey, the history holding only this start state. */
    public void start(Bitmap photo) {
        sourceBitmap = photo;
        // The grey copy is made once per photo by drawing the photo through a zero-saturation
        // matrix.
        greyBitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        new Canvas(greyBitmap).drawBitmap(photo, 0, 0, paint);
        maskBitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        // An all-black mask means no colour shows yet, so the whole photo starts grey.
        maskBitmap.eraseColor(Color.BLACK);
        canvas = new Canvas(maskBitmap);
        canvasHistory.clear();
        bitmapHistory.clear();
        // The start state becomes the first history entry, so undo stays disabled until a second
        // snapshot.
        snapshot();
        setColorMode(true);
    }

    /** Records the state after a stroke (or the start state). */
    public void snapshot() {
        canvasHistory.add(maskBitmap.copy(Bitmap.Config.ARGB_8888, false));
        // currentBitmap is rebuilt from the full-colour source on each snapshot, and it is what
        // showEditor and saveImage hand on.
        currentBitmap = buildSplashBitmap(sourceBitmap);
        bitmapHistory.add(currentBitmap.copy(Bitmap.Config.ARGB_8888, false));
        undoButton.setEnabled(canvasHistory.size() > 1);
    }

    /** The grey image with the colour of the given bitmap where the mask is painted. */
    public Bitmap buildSplashBitmap(Bitmap colour) {
        Bitmap out = Bitmap.createBitmap(colour.getWidth(), colour.getHeight(), Bitmap.Config.ARGB_8888);
        drawSplash(new Canvas(out), colour);
        return out;
    }

    public void drawSplash(Canvas c, Bitmap colour) {
        c.drawBitmap(greyBitmap, 0, 0, null);
        // Mask and colour are composed in their own layer so SRC_IN sees only the mask's alpha,
        // not the grey underneath; restoring the layer lays the result over the grey.
        int layer = c.saveLayer(0, 0, colour.getWidth(), colour.getHeight(), null);
        c.drawBitmap(maskBitmap, 0, 0, maskPaint);
        c.drawBitmap(colour, 0, 0, colourPaint);
        c.restoreToCount(layer);
    }

    public void setColorMode(boolean colour) {
        splashView.setPan(false);
        imageView.setPan(false);
        setPan = false;
        // Mode 0 paints colour back and mode 1 paints grey back; any pan state is cleared first.
        mode = colour ? 0 : 1;
        applyMode(mode);
    }

    /** Shows the result view in mode 3, the painting view otherwise; m == 4 is panning. */
    public void applyMode(int m) {
        // Only mode 3 shows the result view. In every other mode the painting view is visible and
        // redrawn.
        imageView.setVisibility(mode == 3 ? View.VISIBLE : View.INVISIBLE);
        splashView.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
        splashView.invalidate();
        // Also closes the wait dialog that load may have shown.
        progress.dialog.dismiss();
    }

    public void showEditor() {
        // The editor takes its input from AppState, so the composed image is stored there before
        // the editor is started.
        AppState.getInstance().bitmap = currentBitmap;
        startActivity(new Intent(this, Bird_ActivityEditor.class));
    }

    public void saveImage() {
        try {
            // Any exception from the save is shown as a toast and ends the method, so neither the
            // interstitial nor the timer runs.
            ResourceStore.getInstance().save(this, currentBitmap, true);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        FB_Google_Intertitial.showInterstitial(this);
        Timer timer = new Timer();
        // The timer is handed to SplashAdExitTask together with this activity; it fires at once
        // and then every 3 ms.
        timer.scheduleAtFixedRate(new SplashAdExitTask(this, timer), 0, 3);
    }

    /** Decodes a picked or taken photo off the main thread and starts over on it. */
    public void load(Uri uri) {
        // busy and the dialog are set before the thread starts, and both are cleared on the main
        // thread whatever the outcome.
        busy = 1;
        progress.dialog.show();
        new Thread(() -> {
            Bitmap photo = null;
            // A stream that fails to open leaves photo null, and decodeStream also returns null
            // for data it cannot decode.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                photo = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local, because the lambda below cannot capture the
            // reassigned photo.
            Bitmap decoded = photo;
            runOnUiThread(() -> {
                busy = 0;
                progress.dialog.dismiss();
                if (decoded == null) {
                    Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
                } else {
                    start(decoded);
                }
            });
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying a data URI is loaded from it; one without falls back to cameraUri, the
        // file the capture below was told to write.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            load(data != null && data.getData() != null ? data.getData() : cameraUri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing.
        if (grantResults.length == 0) {
            return;
        }
        // Every permission asked for must be granted; a single refusal shows the error and skips
        // both actions.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.error_permission, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Code 787 leads to saving and 788 to a camera capture; any other code does nothing after
        // the grant check.
        if (requestCode == 787) {
            saveImage();
        } else if (requestCode == 788) {
            // The capture writes camera.jpg in the external cache, exposed through the app's
            // FileProvider authority, and each capture reuses that file.
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(getExternalCacheDir(), "camera.jpg"));
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The write grant lets the camera app write to the content URI, and the result returns
            // to onActivityResult with request 1.
            startActivityForResult(capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
        }
    }
}
