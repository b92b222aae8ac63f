/*
 * Animation listener that, when an animation ends, attaches the activity's glitchAnimation to
 * glitchView and starts it again. If this listener is set on glitchAnimation itself, the animation
 * loops for as long as the listener stays attached.
 */
package app.ui.handlers;

import android.view.animation.Animation;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch;

public class GlitchAnimationRestarter implements Animation.AnimationListener {
    public final ActivityGlitch glitch;
    public GlitchAnimationRestarter(ActivityGlitch glitch) {
        this.glitch = glitch;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        glitch.glitchView.setAnimation(glitch.glitchAnimation);
        glitch.glitchAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
