package app.textedit.ui;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/** The colour picked on the colour bar goes to the current option of the selected text. */
public class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final TextEditorFragment fragment;

    public ColorChangeListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChangeListener(int color) {
        Bird_ActivityEditor editor = (Bird_ActivityEditor) fragment.getActivity();
        editor.borderColor = color;
        editor.applyTextColor(color, editor.currentOption);
    }
}
