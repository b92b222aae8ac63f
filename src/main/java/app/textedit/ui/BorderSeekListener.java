/*
 * Puts the bar's progress, unchanged, into borderWidth, and the text is outlined only when it is
 * above 0.
 */
package app.textedit.ui;

import app.sticker.TextSticker;

/** Border (outline) width in pixels. */
public class BorderSeekListener extends TextSeekListener {
    public BorderSeekListener(TextEditorFragment fragment) {
        super(fragment);
    }

    @Override
    public void apply(TextSticker sticker, int progress) {
        sticker.borderWidth = progress;
    }
}
