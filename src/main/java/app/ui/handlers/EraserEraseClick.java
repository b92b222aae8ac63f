package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;

/**
 * Eraser mode: the finger erases with the brush of the width bar, the offset bar above the finger.
 */
public class EraserEraseClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserEraseClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.setMode(Bird_ActivityEraser.ERASE);
    }
}
