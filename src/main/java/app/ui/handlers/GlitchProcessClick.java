/*
 * Click handler that forwards the tap to the glitch activity's startGlitchProcess(); the clicked
 * view is not used.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch;

public class GlitchProcessClick implements View.OnClickListener {
    public final ActivityGlitch glitch;
    public GlitchProcessClick(ActivityGlitch glitch) {
        this.glitch = glitch;
    }

    @Override
    public void onClick(View view) {
        glitch.startGlitchProcess();
    }
}
