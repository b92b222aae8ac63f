/*
 * A text sticker whose style lives in public fields. Text, size, typeface, letter spacing and
 * alignment take effect only after update() rebuilds the StaticLayout and the sticker's size.
 * Colours, border width and shadow are read at draw time. The layout shares this paint, so draw
 * changes the paint between its stroke and fill passes.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text laid out with a StaticLayout: fill colour, border (outline), shadow and background.
 */
public class TextSticker extends Sticker {
    public String text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public int color = Color.WHITE, borderColor = Color.BLACK, shadowColor = Color.BLACK,
            backgroundColor = Color.TRANSPARENT;
    public float textSize = 60, letterSpacing, borderWidth, shadowRadius;
    public Typeface typeface = Typeface.DEFAULT;
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout layout;

    public TextSticker(String text) {
        this.text = text;
        update();
    }

    /** Lays the text out again after a change; the sticker is as wide as its longest line. */
    public void update() {
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        paint.setLetterSpacing(letterSpacing);
        // Starting at 1 gives even empty text a layout width of at least one pixel.
        float longest = 1;
        for (String line : text.split("\n")) {
            longest = Math.max(longest, paint.measureText(line));
        }
        // The width is rounded up, so a longest line of 312.4 px gives a 313 px layout. Spacing is
        // exactly the font's (multiplier 1, extra 0) with no font padding.
        layout = new StaticLayout(text, paint, (int) Math.ceil(longest), alignment, 1f, 0f, false);
        width = layout.getWidth();
        height = layout.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The translation lets the layout draw from (0, 0) of the sticker.
        canvas.translate(x, y);
        Paint background = new Paint();
        background.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, background);
        // The shadow is cleared so the outline pass casts none, and it is set again only for the
        // fill.
        paint.clearShadowLayer();
        if (borderWidth > 0) {
            // The outline is stroked first and the fill drawn over it, so the fill covers the
            // inner half of the stroke.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        if (shadowRadius > 0) {
            // For example, a radius of 10 offsets the shadow by 5 px right and 5 px down.
            paint.setShadowLayer(shadowRadius, shadowRadius / 2, shadowRadius / 2, shadowColor);
        }
        layout.draw(canvas);
        canvas.restore();
    }
}
