package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;

/**
 * Zoom mode: the fingers pan and zoom the image and erase nothing.
 */
public class EraserZoomClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserZoomClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.setMode(Bird_ActivityEraser.ZOOM);
    }
}
