/*
 * A sticker drawn as a bitmap at its natural size. Its size is fixed at construction, with its
 * top-left corner at (x, y).
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ImageSticker extends Sticker {
    public Bitmap bitmap;

    public ImageSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
