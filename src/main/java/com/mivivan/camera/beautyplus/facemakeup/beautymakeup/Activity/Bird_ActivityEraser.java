/*
 * Erases pixels of a mutable copy of AppState's bitmap in one of three modes switched by setMode:
 * a finger stroke drawn with a CLEAR paint, a flood fill started by a tap, or panning and zooming
 * left to TouchImageView. onTouch maps view coordinates to bitmap ones through the inverse of the
 * image view's matrix. Every change first calls snapshot, so undoList and redoList hold
 * whole-bitmap copies that undo and redo swap into bitmap through show.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AppState;
import app.ui.handlers.EraserViewBinder;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_Touchview.BrushView;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview.TouchImageView;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import java.util.ArrayList;

/**
 * Auto eraser: erases the photo with the finger (mode 0), erases the connected area of like colour
 * that a tap lands on (mode 1), or pans and zooms it (mode 2). Erased pixels become transparent.
 */
public class Bird_ActivityEraser extends AppCompatActivity implements View.OnTouchListener {
    public static final int ERASE = 0, TARGET_AREA = 1, ZOOM = 2;

    public RelativeLayout imageViewContainer;
    public SeekBar offsetSeekBar, thresholdSeekBar, widthSeekBar;
    public ImageButton redoButton, resetButton, targetAreaButton, undoButton, zoomButton, eraseButton;
    public LinearLayout thresholdContainer, topBar, widthContainer, bottomBar;
    public BrushView brushContainingView;
    public TouchImageView drawingImageView;

    public int mode;
    /** The image being erased: a mutable ARGB_8888 copy of the photo. */
    public Bitmap bitmap;
    /**
     * Each entry is a full ARGB_8888 copy at 4 bytes per pixel, so a 1000 by 1000 photo costs
     * about 4 MB per undo step.
     */
    public ArrayList<Bitmap> undoList = new ArrayList<>(), redoList = new ArrayList<>();
    public Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        new EraserViewBinder(this);
        // CLEAR makes every pixel the paint touches transparent instead of painting a colour.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        show(photo());
        drawingImageView.setOnTouchListener(this);
        setMode(ERASE);
    }

    public Bitmap photo() {
        // The copy must be mutable for new Canvas(bitmap) and setPixels to work on it; AppState's
        // bitmap must be set before this screen starts.
        Bitmap copy = AppState.getInstance().bitmap.copy(Bitmap.Config.ARGB_8888, true);
        copy.setHasAlpha(true);
        return copy;
    }

    public void show(Bitmap b) {
        bitmap = b;
        drawingImageView.setImageBitmap(b);
    }

    /** Shows the mode's settings; only the zoom mode lets the image view pan. */
    public void setMode(int mode) {
        this.mode = mode;
        widthContainer.setVisibility(mode == ERASE ? View.VISIBLE : View.GONE);
        thresholdContainer.setVisibility(mode == TARGET_AREA ? View.VISIBLE : View.GONE);
        brushContainingView.setVisibility(mode == ERASE ? View.VISIBLE : View.GONE);
        drawingImageView.setPan(mode == ZOOM);
    }

    /** Keeps a copy of the image before a change, for undo. */
    public void snapshot() {
        undoList.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        // A new edit drops the redo history.
        redoList.clear();
    }

    public void undo() {
        if (!undoList.isEmpty()) {
            // The shown bitmap moves to the redo list before the older copy is shown, and redo
            // mirrors this, so no copy is lost between the two lists.
            redoList.add(bitmap);
            show(undoList.remove(undoList.size() - 1));
        }
    }

    public void redo() {
        if (!redoList.isEmpty()) {
            undoList.add(bitmap);
            show(redoList.remove(redoList.size() - 1));
        }
    }

    public void reset() {
        snapshot();
        show(photo());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (mode == ZOOM) {
            // Returning false lets TouchImageView's own onTouchEvent handle the gesture in zoom
            // mode.
            return false;
        }
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        if (mode == TARGET_AREA) {
            if (action == MotionEvent.ACTION_DOWN) {
                float[] p = toBitmap(x, y);
                eraseArea((int) p[0], (int) p[1]);
            }
            return true;
        }
        float width = widthSeekBar.getProgress(), offset = offsetSeekBar.getProgress();
        brushContainingView.show(x, y, width, offset);
        // The stroke is drawn offset pixels above the finger, where BrushView draws its circle.
        y -= offset;
        if (action == MotionEvent.ACTION_DOWN) {
            // One snapshot per stroke, so a single undo removes the whole stroke.
            snapshot();
            lastX = x;
            lastY = y;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The canvas maps view coordinates to bitmap ones, so the brush keeps its width on screen.
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(inverse());
            clearPaint.setStrokeWidth(width);
            canvas.drawLine(lastX, lastY, x, y, clearPaint);
            // drawPoint still erases a dot for a tap without movement, when the line has zero
            // length.
            canvas.drawPoint(x, y, clearPaint);
            lastX = x;
            lastY = y;
            drawingImageView.invalidate();
        }
        return true;
    }

    public Matrix inverse() {
        Matrix inverse = new Matrix();
        drawingImageView.getImageMatrix().invert(inverse);
        return inverse;
    }

    public float[] toBitmap(float x, float y) {
        float[] p = {x, y};
        // Example: with the image drawn at half size and shifted 100 px right, view point (300,
        // 50) maps to bitmap point (400, 100).
        inverse().mapPoints(p);
        return p;
    }

    /** Clears the area connected to (sx, sy) whose channels each differ from its colour by at most the threshold. */
    public void eraseArea(int sx, int sy) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Taps outside the image return before snapshot, so they add no undo step.
        if (sx < 0 || sy < 0 || sx >= w || sy >= h) {
            return;
        }
        snapshot();
        // Each pixel is pushed at most once, because seen is set before the push, so a stack of
        // w*h entries cannot overflow.
        int[] pixels = new int[w * h], stack = new int[w * h];
        boolean[] seen = new boolean[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Every pixel is compared with this seed colour rather than with its neighbour, so the
        // fill cannot creep across a gradual change.
        int seed = pixels[sy * w + sx], threshold = thresholdSeekBar.getProgress(), n = 0;
        stack[n++] = sy * w + sx;
        seen[sy * w + sx] = true;
        while (n > 0) {
            int p = stack[--n], x = p % w, y = p / w;
            pixels[p] = 0;
            // -1 marks a neighbour beyond an edge and is skipped below; diagonals are never
            // visited.
            int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
            for (int q : next) {
                if (q >= 0 && !seen[q] && like(pixels[q], seed, threshold)) {
                    seen[q] = true;
                    stack[n++] = q;
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        drawingImageView.invalidate();
    }

    public static boolean like(int a, int b, int threshold) {
        // All four bytes are compared, alpha included. Example: with threshold 10, seed 0xFF808080
        // and 0xFF858A80 differ by 0, 10, 5 and 0 from blue to alpha, so they match; threshold 9
        // fails on green.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >>> shift & 255) - (b >>> shift & 255)) > threshold) {
                return false;
            }
        }
        return true;
    }
}
