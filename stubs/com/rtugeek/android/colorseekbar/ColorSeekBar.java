/*
 * Stand-in for the ColorSeekBar library (com.rtugeek.android.colorseekbar, not served by any
 * registry reachable here): a hue bar; touching it picks the colour under the finger.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's bar, it draws a fixed hue gradient with no thumb and ignores the XML
 * attributes in attrs.
 */
public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    public OnColorChangeListener listener;
    public Paint paint = new Paint();

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        paint.setShader(new LinearGradient(0, 0, w, 0, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float hue = 360f * Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (listener != null) {
            listener.onColorChangeListener(Color.HSVToColor(new float[]{hue % 360f, 1f, 1f}));
        }
        return true;
    }
}
