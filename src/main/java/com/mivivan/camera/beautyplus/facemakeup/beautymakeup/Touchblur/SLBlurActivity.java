/*
 * Lets the user brush blur onto the photo held in AppState. A blurred copy of the photo is made
 * once and set as the shader of a wide, round-capped stroke. Each touch draws a line segment with
 * that brush onto an editable copy shown in the ImageView. Because the shader bitmap and the
 * canvas bitmap have the same size and no shader matrix is set, each stroke reveals the blurred
 * pixels lying exactly under it. stroke keeps lastX/lastY between events, and save writes the
 * edited copy through ResourceStore and then opens the output screen.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Touchblur;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import java.io.IOException;

import app.data.AppState;
import app.textedit.data.ResourceStore;

/**
 * The picked photo; the finger paints a blurred copy of it in along its path. Saves the result.
 */
public class SLBlurActivity extends AppCompatActivity {
    public ImageView imageView;
    public Bitmap result;
    public Canvas canvas;
    public Paint brush;
    public float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slblur);
        imageView = findViewById(R.id.blurImage);
        Bitmap photo = AppState.getInstance().bitmap;
        // AppState's bitmap must be set before this screen starts. copy makes a mutable ARGB_8888
        // bitmap, which a Canvas needs, so strokes go onto the copy and not the source photo.
        result = photo.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(result);
        brush = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius scales with the shorter side: an 800×600 photo gives 600/40 = 15, a
        // 31-pixel window, while a 40×20 photo gives 0, raised to the floor of 2. The blur is
        // taken before any stroke, so it always shows the untouched photo.
        brush.setShader(new BitmapShader(blur(result, Math.max(2, Math.min(result.getWidth(), result.getHeight()) / 40)),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is an eighth of the shorter side, at least 4: 75 pixels for 800×600,
        // and 4 for 40×20.
        brush.setStrokeWidth(Math.max(4, Math.min(result.getWidth(), result.getHeight()) / 8));
        imageView.setImageBitmap(result);
        imageView.setOnTouchListener((v, event) -> stroke(event));
        findViewById(R.id.blurSave).setOnClickListener(v -> save());
    }

    /** Draws the blurred copy from the last touch point to this one, in photo coordinates. */
    public boolean stroke(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        Matrix toPhoto = new Matrix();
        // Inverting the image matrix turns view coordinates into bitmap coordinates, so strokes
        // land under the finger whatever scaling the ImageView applies.
        imageView.getImageMatrix().invert(toPhoto);
        toPhoto.mapPoints(p);
        // On a new touch the segment starts at the touch point itself, so the round cap paints a
        // dot instead of a line from the previous gesture's end.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = p[0];
            lastY = p[1];
        }
        canvas.drawLine(lastX, lastY, p[0], p[1], brush);
        lastX = p[0];
        lastY = p[1];
        imageView.invalidate();
        // Returning true claims the gesture, so the later MOVE and UP events keep arriving here.
        return true;
    }

    public void save() {
        // Only IOException is caught; on it the user gets a toast and stays on this screen.
        try {
            ResourceStore.getInstance().save(this, result, true);
            startActivity(new Intent(this, ActivityOutput.class));
        } catch (IOException e) {
            Toast.makeText(this, R.string.effect_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** A box blur of the given radius, a pass along the rows then one along the columns. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h], rows = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // The first pass runs along each of the h rows (w pixels, step 1) into rows. The second
        // runs down each of the w columns (h pixels, step w) back into pixels.
        boxPass(pixels, rows, h, w, w, 1, radius);
        boxPass(rows, pixels, w, h, 1, w, radius);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Averages each pixel over its window of lines of n pixels, lineStep apart, step apart within. */
    static void boxPass(int[] in, int[] out, int lines, int n, int lineStep, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sum = new int[5];
            // Primes the running sum with the first radius pixels. The loop below adds pixel
            // i+radius before writing pixel i, so the window at i is i-radius..i+radius clipped to
            // the line. For example, with radius 2, i=0 covers 0..2, and i=3 drops pixel 0 to
            // cover 1..5.
            for (int k = 0; k < Math.min(radius, n); k++) {
                add(sum, in[base + k * step], 1);
            }
            for (int i = 0; i < n; i++) {
                if (i + radius < n) {
                    add(sum, in[base + (i + radius) * step], 1);
                }
                if (i - radius > 0) {
                    add(sum, in[base + (i - radius - 1) * step], -1);
                }
                // c counts the pixels now in the window. Each channel, alpha included, is averaged
                // on its own and repacked as ARGB.
                int c = sum[4];
                out[base + i * step] = (sum[0] / c) << 24 | (sum[1] / c) << 16 | (sum[2] / c) << 8 | sum[3] / c;
            }
        }
    }

    static void add(int[] sum, int pixel, int sign) {
        // The unsigned shift keeps alpha in 0..255. A sign of -1 takes a pixel back out of both
        // the channel sums and the count.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * (pixel >> 16 & 255);
        sum[2] += sign * (pixel >> 8 & 255);
        sum[3] += sign * (pixel & 255);
        sum[4] += sign;
    }
}
