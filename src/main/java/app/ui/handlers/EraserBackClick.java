/*
 * Click handler for the eraser's back button that calls the activity's onBackPressed(), so the
 * on-screen button and the system back key act the same. The binder argument is not stored.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;

/**
 * Eraser back click handler.
 */
public class EraserBackClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserBackClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.onBackPressed();
    }
}
