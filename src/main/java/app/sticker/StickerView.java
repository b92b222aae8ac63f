/*
 * Keeps stickers in a list that is also their drawing order. addSticker centres a new sticker and
 * selects it. A touch-down picks the topmost sticker under the finger, and move events shift it by
 * the finger's travel since the last event.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws the stickers over the photo; a touch selects the topmost sticker under the finger (or
 * none) and dragging moves it.
 */
public class StickerView extends View {
    /**
     * Later entries are drawn over earlier ones and win hit tests.
     */
    public ArrayList<Sticker> stickers = new ArrayList<>();
    public Sticker current;
    public float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /** Adds the sticker in the middle of the view and selects it. */
    public void addSticker(Sticker sticker) {
        // For example, a 1080-wide view and a 200-wide sticker give x = 440. Before layout, the
        // width is 0 and the sticker starts at negative coordinates.
        sticker.x = (getWidth() - sticker.width) / 2f;
        sticker.y = (getHeight() - sticker.height) / 2f;
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            current = null;
            // The loop walks from the end so the topmost sticker wins, and it stops at the first
            // hit. A miss leaves nothing selected.
            for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                if (stickers.get(i).contains(event.getX(), event.getY())) {
                    current = stickers.get(i);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && current != null) {
            // The move is the difference from the previous event, so the sticker follows the
            // finger without jumping to it.
            current.x += event.getX() - lastX;
            current.y += event.getY() - lastY;
            invalidate();
        }
        // Updated on every event, including the down, so the first move is measured from the
        // touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the gesture, so the view keeps getting its move events.
        return true;
    }
}
