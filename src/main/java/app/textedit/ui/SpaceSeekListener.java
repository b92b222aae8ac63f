package app.textedit.ui;

import app.sticker.TextSticker;

/** Letter spacing, in hundredths of an em. */
public class SpaceSeekListener extends TextSeekListener {
    public SpaceSeekListener(TextEditorFragment fragment) {
        super(fragment);
    }

    @Override
    public void apply(TextSticker sticker, int progress) {
        sticker.letterSpacing = progress / 100f;
    }
}
