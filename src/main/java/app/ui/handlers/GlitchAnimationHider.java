/*
 * Animation listener that hides the glitch activity's glitchView when an animation ends. GONE also
 * removes the view from layout. Start and repeat events are ignored.
 */
package app.ui.handlers;

import android.view.View;
import android.view.animation.Animation;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch;

public class GlitchAnimationHider implements Animation.AnimationListener {
    public final ActivityGlitch glitch;
    public GlitchAnimationHider(ActivityGlitch glitch) {
        this.glitch = glitch;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        glitch.glitchView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
