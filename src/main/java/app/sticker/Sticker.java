package app.sticker;

import android.graphics.Canvas;

/**
 * Something drawn over the photo at (x, y) in the sticker view, width × height pixels.
 */
public abstract class Sticker {
    public float x, y;
    public int width, height;

    public abstract void draw(Canvas canvas);

    public boolean contains(float px, float py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }
}
