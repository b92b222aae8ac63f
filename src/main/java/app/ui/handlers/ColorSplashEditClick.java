/*
 * Click handler that hands control to the color splash activity's showEditor(); unlike the apply,
 * toggle and import handlers, it does not check busy first.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;

/**
 * Edit click handler for color splash.
 */
public class ColorSplashEditClick implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;
    public ColorSplashEditClick(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.showEditor();
    }
}
