/*
 * Builds the filtered image once in onCreate from AppState's bitmap and shows it. The save control
 * writes it through ResourceStore before opening the output screen. cartoon works on pixel arrays
 * and returns a new bitmap, leaving the photo unchanged.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import java.io.IOException;

import app.data.AppState;
import app.textedit.data.ResourceStore;

/**
 * The picked photo as a cartoon: colours posterised to four levels, edges inked black. Saves it.
 */
public class Bird_ActivityArtifact extends AppCompatActivity {
    public ImageView imageView;
    public Bitmap filtered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artifact);
        imageView = findViewById(R.id.artifactImage);
        filtered = cartoon(AppState.getInstance().bitmap);
        imageView.setImageBitmap(filtered);
        findViewById(R.id.artifactSave).setOnClickListener(v -> save());
    }

    public void save() {
        try {
            ResourceStore.getInstance().save(this, filtered, true);
            startActivity(new Intent(this, ActivityOutput.class));
        } catch (IOException e) {
            // A failed write shows effect_save_failed and stays on this screen.
            Toast.makeText(this, R.string.effect_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public static Bitmap cartoon(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight();
        int[] in = new int[w * h], out = new int[w * h], luma = new int[w * h];
        photo.getPixels(in, 0, w, 0, 0, w, h);
        for (int i = 0; i < in.length; i++) {
            // Brightness uses weights of 3:6:1 out of 10, so pure red 255 gives 76 and pure green
            // gives 153.
            luma[i] = (Color.red(in[i]) * 3 + Color.green(in[i]) * 6 + Color.blue(in[i])) / 10;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                // Edge strength sums the luma differences across the horizontal and vertical
                // neighbours, clamped at the borders. A jump from 50 to 120 across one pixel
                // scores at least 70.
                int edge = Math.abs(luma[y * w + Math.min(x + 1, w - 1)] - luma[y * w + Math.max(x - 1, 0)])
                        + Math.abs(luma[Math.min(y + 1, h - 1) * w + x] - luma[Math.max(y - 1, 0) * w + x]);
                // Above 60 the pixel is inked opaque black; otherwise each channel is posterised,
                // and Color.rgb drops the source alpha.
                out[i] = edge > 60 ? Color.BLACK
                        : Color.rgb(level(Color.red(in[i])), level(Color.green(in[i])), level(Color.blue(in[i])));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    static int level(int c) {
        // Integer division by 64 maps 0..255 onto 0, 85, 170 or 255. For example, 200 / 64 = 3 and
        // 3 * 85 = 255, while 100 gives 85.
        return c / 64 * 85;
    }
}
