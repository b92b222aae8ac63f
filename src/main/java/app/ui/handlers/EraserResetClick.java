/*
 * Forwards each tap on the eraser screen's reset control to the activity's reset; the listener
 * holds no state besides the activity it was built with.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;

/**
 * Goes back to the photo as picked (undoable).
 */
public class EraserResetClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserResetClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.reset();
    }
}
