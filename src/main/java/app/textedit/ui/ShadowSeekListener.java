package app.textedit.ui;

import app.sticker.TextSticker;

/** Shadow blur radius; the shadow falls half of it down and right. */
public class ShadowSeekListener extends TextSeekListener {
    public ShadowSeekListener(TextEditorFragment fragment) {
        super(fragment);
    }

    @Override
    public void apply(TextSticker sticker, int progress) {
        sticker.shadowRadius = progress;
    }
}
