/*
 * Sets textSize to the progress plus 20, so progress 0 gives 20 px and 40 gives 60 px.
 */
package app.textedit.ui;

import app.sticker.TextSticker;

/** Text size in pixels, from 20. */
public class TextSizeSeekListener extends TextSeekListener {
    public TextSizeSeekListener(TextEditorFragment fragment) {
        super(fragment);
    }

    @Override
    public void apply(TextSticker sticker, int progress) {
        sticker.textSize = 20 + progress;
    }
}
