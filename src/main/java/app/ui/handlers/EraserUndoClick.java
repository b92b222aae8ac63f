/*
 * Forwards each tap on the eraser screen's undo control to the activity's undo, keeping nothing
 * but the activity reference.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;

/**
 * Takes back the last change.
 */
public class EraserUndoClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserUndoClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.undo();
    }
}
