package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, while pan mode is on, moves its image with one finger and zooms it with two
 * (pinch). The image starts fitted to the view; the first gesture takes over that matrix.
 */
public class TouchImageView extends AppCompatImageView {
    public boolean pan;
    public Matrix matrix = new Matrix();
    public float lastX, lastY, lastDistance;
    public int lastCount;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pan) {
            return super.onTouchEvent(event);
        }
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        float distance = count > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        // A move with the same fingers as the last event drags by the change of their centre and
        // scales about it by the change of their spread; a finger put down or lifted only restarts.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (distance > 0 && lastDistance > 0) {
                matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
            }
            setImageMatrix(matrix);
        }
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastCount = count;
        return true;
    }
}
