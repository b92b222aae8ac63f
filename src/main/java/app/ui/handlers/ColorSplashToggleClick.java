/*
 * Click handler that toggles panning on color splash. Turning panning on saves the current mode in
 * preMode and applies mode 4; turning it off restores preMode and applies it. Both views' pan
 * state and the setPan flag change together.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

/**
 * Toggle click handler for color splash.
 */
public class ColorSplashToggleClick implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;
    public ColorSplashToggleClick(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // While busy is nonzero the toggle is ignored, so panning never flips in the middle of
        // work.
        if (splash.busy != 0)
        {
            System.out.println(" colorBtnClicked return");
        }
        else
        {
            // Panning uses mode 4; the previous mode is restored when panning is turned off
            if (splash.setPan)
            {
                splash.mode = splash.preMode;
                splash.applyMode( splash.mode );
                splash.splashView.setPan( false );
                splash.imageView.setPan( false );
                splash.setPan = false;
            }
            else
            {
                // mode itself is not changed while panning. For example, mode 2 is saved as
                // preMode 2, the display uses 4, and turning panning off reapplies 2.
                splash.preMode = splash.mode;
                splash.splashView.setPan( true );
                splash.imageView.setPan( true );
                splash.setPan = true;
                splash.applyMode( 4 );
            }
        }
    }
}
