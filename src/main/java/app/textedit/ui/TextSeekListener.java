/*
 * A base for bars that each set one TextSticker property. A subclass turns the progress into a
 * value in apply, and this class finds the selected sticker, applies it, rebuilds the layout and
 * redraws the view.
 */
package app.textedit.ui;

import android.widget.SeekBar;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

import app.sticker.TextSticker;

/**
 * A text tool's bar: its progress goes into one property of the selected TextSticker.
 */
public abstract class TextSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment fragment;

    public TextSeekListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void apply(TextSticker sticker, int progress);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fragment must be attached to a Bird_ActivityEditor.
        Bird_ActivityEditor editor = (Bird_ActivityEditor) fragment.getActivity();
        TextSticker sticker = editor.selectedText();
        // With no text selected, progress changes are dropped.
        if (sticker != null) {
            apply(sticker, progress);
            // update() runs after apply so that size, spacing and font changes are measured again.
            sticker.update();
            editor.stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
