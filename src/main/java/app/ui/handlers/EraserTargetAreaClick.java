package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;

/**
 * Target area mode: a tap erases the connected area of like colour, within the threshold bar.
 */
public class EraserTargetAreaClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserTargetAreaClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.setMode(Bird_ActivityEraser.TARGET_AREA);
    }
}
