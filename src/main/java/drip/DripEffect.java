package drip;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;
import java.util.Random;

import drip.listener.EditorCallback;

/**
 * Makes the photo drip: over a white ground a third taller than the photo, streaks of random
 * width take the colour of a row in the photo's lower half and run it down past its bottom edge,
 * fading out.
 */
public class DripEffect {
    public final ProgressCallback progressCallback;
    public final EditorCallback editorCallback;
    public final Random random = new Random();

    public DripEffect(ProgressCallback progressCallback, EditorCallback editorCallback) {
        this.progressCallback = progressCallback;
        this.editorCallback = editorCallback;
    }

    public Bitmap make(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight(), extra = Math.max(1, h / 3);
        int[] out = new int[w * (h + extra)];
        Arrays.fill(out, Color.WHITE);
        photo.getPixels(out, 0, w, 0, 0, w, h);
        for (int x = 0; x < w; ) {
            int width = 1 + random.nextInt(Math.max(1, w / 12));
            int start = h / 2 + random.nextInt(h - h / 2);
            int length = h - start + random.nextInt(extra);
            for (int c = x; c < Math.min(w, x + width); c++) {
                int colour = out[start * w + c];
                for (int y = 1; y <= length; y++) {
                    int i = (start + y) * w + c;
                    out[i] = blend(colour, out[i], 1f - (float) y / (length + 1));
                }
            }
            x += width;
            progressCallback.onProgress(Math.min(100, x * 100 / w));
        }
        return Bitmap.createBitmap(out, w, h + extra, Bitmap.Config.ARGB_8888);
    }

    static int blend(int top, int under, float alpha) {
        return Color.rgb(mix(Color.red(top), Color.red(under), alpha),
                mix(Color.green(top), Color.green(under), alpha), mix(Color.blue(top), Color.blue(under), alpha));
    }

    static int mix(int a, int b, float alpha) {
        return Math.round(a * alpha + b * (1 - alpha));
    }
}
