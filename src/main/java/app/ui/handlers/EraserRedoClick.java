/*
 * Forwards each tap on the eraser screen's redo control to the activity's redo, where the history
 * lives; the listener holds no state besides the activity.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;

/**
 * Does again the last change taken back.
 */
public class EraserRedoClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserRedoClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.redo();
    }
}
