package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_Touchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the eraser's brush: a circle of the brush width, offset above the finger, and a dot at
 * the finger itself. It takes no touches, so they reach the image view below it.
 */
public class BrushView extends View {
    public float x, y, width, offset;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);
    }

    public void show(float x, float y, float width, float offset) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (width > 0) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, y - offset, width / 2, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, 6, paint);
        }
    }
}
