/*
 * Undoes the last paint step on the color splash screen. It pops the top entries of the parallel
 * canvasHistory and bitmapHistory lists and redraws the entry below.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

public class UndoClickListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;

    public UndoClickListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        Bird_ActivityColorSplash s = splash;
        try {
            int size = s.canvasHistory.size();
            // Undo works only in mode 0, and the base entry is never removed, so with size 1
            // nothing happens.
            if (s.mode != 0 || size == 1) {
                return;
            }
            // Each dropped bitmap is recycled before removal to free its pixels. Both lists shrink
            // together and must stay the same length.
            s.canvasHistory.get(size - 1).recycle();
            s.canvasHistory.remove(size - 1);
            s.bitmapHistory.get(size - 1).recycle();
            s.bitmapHistory.remove(size - 1);
            try {
                s.canvas.drawBitmap(s.canvasHistory.get(size - 2), 0.0f, 0.0f, null);
                s.drawView.invalidate();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = s.currentBitmap;
            if (bitmap != null) {
                bitmap.recycle();
                s.currentBitmap = null;
            }
            // currentBitmap becomes an immutable copy of the new top bitmap, so recycling it later
            // leaves the history untouched.
            s.currentBitmap = s.bitmapHistory.get(size - 2).copy(s.bitmapHistory.get(size - 2).getConfig(), false);
            // For example, with size 2, index 1 is removed and index 0 is redrawn and copied.
            // Nothing is left to undo, so the button is disabled.
            if (size - 2 == 0) {
                s.undoButton.setEnabled(false);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
