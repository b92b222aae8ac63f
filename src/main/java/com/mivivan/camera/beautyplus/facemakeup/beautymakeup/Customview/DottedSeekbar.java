/*
 * Draws the normal SeekBar, then centres dotsDrawable at the track position of each value in dots;
 * setDots and setDotsDrawable redraw straight away.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

/**
 * A SeekBar that marks the given progress values with a drawable.
 */
public class DottedSeekbar extends SeekBar {
    public int[] dots = new int[0];
    public Drawable dotsDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] dots) {
        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(int res) {
        dotsDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int dot : dots) {
            // Example: width 500, paddings of 20, max 100 and dot 25 give track 460 and x = 20 +
            // 460*25/100 = 135; multiplying before dividing keeps integer precision.
            int x = getPaddingLeft() + track * dot / getMax();
            int w = dotsDrawable.getIntrinsicWidth() / 2, h = dotsDrawable.getIntrinsicHeight() / 2;
            dotsDrawable.setBounds(x - w, getHeight() / 2 - h, x + w, getHeight() / 2 + h);
            dotsDrawable.draw(canvas);
        }
    }
}
