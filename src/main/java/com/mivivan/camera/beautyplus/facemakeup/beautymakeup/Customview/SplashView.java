/*
 * Rebuilds its image-to-view matrix with fit on every draw and every stroke, then draws through it
 * via the activity's drawSplash. In pan mode finger movement is added to dx and dy; otherwise
 * touches are mapped back into image pixels and drawn as a path onto the activity's mask canvas,
 * with a snapshot when the finger lifts.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

/**
 * The colour splash canvas: shows the splash image fitted in the view; a stroke paints the mask
 * (colour back in mode 0, grey back in mode 1), a drag moves the image while panning.
 */
public class SplashView extends View {
    public Bird_ActivityColorSplash splash;
    public boolean pan;
    public float dx, dy, lastX, lastY;
    /** Image pixels to view pixels. */
    public Matrix matrix = new Matrix();
    public Path path = new Path();
    public Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public void fit() {
        float w = splash.sourceBitmap.getWidth(), h = splash.sourceBitmap.getHeight();
        // Scales so the whole image fits, then centres it plus the pan offset. Example: a 2000 by
        // 1000 image in a 1000 by 1000 view gives s = 0.5 and a shift of (0, 250).
        float s = Math.min(getWidth() / w, getHeight() / h);
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - w * s) / 2 + dx, (getHeight() - h * s) / 2 + dy);
    }

    @Override
    protected void onDraw(Canvas c) {
        fit();
        c.save();
        c.concat(matrix);
        splash.drawSplash(c, splash.sourceBitmap);
        c.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (pan) {
            if (action == MotionEvent.ACTION_MOVE) {
                dx += e.getX() - lastX;
                dy += e.getY() - lastY;
                invalidate();
            }
            // Updated on every event, so the first move after a down measures from the down
            // position.
            lastX = e.getX();
            lastY = e.getY();
            return true;
        }
        fit();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {e.getX(), e.getY()};
        inverse.mapPoints(p);
        if (action == MotionEvent.ACTION_DOWN) {
            path.reset();
            path.moveTo(p[0], p[1]);
        }
        // The path holds the whole stroke since the down and is drawn again in full on each event.
        path.lineTo(p[0], p[1]);
        brush.setColor(splash.mode == 1 ? Color.BLACK : Color.WHITE);
        // Dividing by the scale keeps the on-screen width fixed: at scale 0.5 the stroke is twice
        // the dimension in image pixels.
        brush.setStrokeWidth(getResources().getDimension(R.dimen.splash_brush) / matrix.mapRadius(1));
        splash.canvas.drawPath(path, brush);
        if (action == MotionEvent.ACTION_UP) {
            splash.snapshot();
        }
        invalidate();
        return true;
    }
}
