/*
 * Click handler that switches color splash into mode 3. Unless the screen is already in that mode,
 * it rebuilds the result bitmap from the source and shows it; it then turns panning off and
 * applies the mode.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

/**
 * Apply click handler for color splash.
 */
public class ColorSplashApplyClick implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;
    public ColorSplashApplyClick(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // Any nonzero busy value means work is in progress, so the click is ignored and the
        // progress dialog is never shown.
        if (splash.busy != 0) {
            System.out.println(" colorBtnClicked return");
        } else {
            splash.progress.dialog.show();
            // The result bitmap is only rebuilt when switching into mode 3
            if ( splash.mode != 3 ) {
                // The old bitmap's pixel memory is freed before the new one replaces it. The image
                // view and image state are pointed at the new bitmap right after, so neither is
                // left holding the recycled one.
                if ( splash.resultBitmap != null ) {
                    splash.resultBitmap.recycle();
                    splash.resultBitmap = null;
                }
                splash.resultBitmap = splash.buildSplashBitmap( splash.sourceBitmap );
                splash.imageView.setImageBitmap( splash.resultBitmap );
                splash.imageView.invalidate();
                splash.imageState.bitmap = splash.resultBitmap;
            }
            // Clearing pan on both views and the flag means a later toggle click takes the "turn
            // on" branch.
            splash.splashView.setPan( false );
            splash.imageView.setPan( false );
            splash.setPan = false;
            splash.mode = 3;
            splash.applyMode( 3 );
        }
    }
}
