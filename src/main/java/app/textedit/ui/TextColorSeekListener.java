/*
 * Sends every progress change, from the user or from code, to fragment.applyTextOpacity. The touch
 * start and stop callbacks do nothing.
 */
package app.textedit.ui;

import android.widget.SeekBar;

/** Opacity (0-255) of the colour chosen for the current option. */
public class TextColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment fragment;

    public TextColorSeekListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.applyTextOpacity(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
