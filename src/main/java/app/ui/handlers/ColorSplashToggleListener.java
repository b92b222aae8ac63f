/*
 * Tap handler that calls setColorMode(false) on the splash activity. It passes false on every tap,
 * so repeated taps do not flip the mode back.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

public class ColorSplashToggleListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;

    public ColorSplashToggleListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.setColorMode(false);
    }
}
