/*
 * Robolectric tests of the launch path, run on a paused main looper: the splash opens home after a
 * fixed delay, and the home start button then opens the main menu. A second test fires the
 * splash's ad-loaded callback while the splash is stopped and checks that the timer still opens
 * home.
 */
package app.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivitySplash;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bits_HomeActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashWaitsItsNineSecondsThenHomeStartOpensMenu() throws Exception {
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing has started at 8 s but home has at 10 s, so the splash delay lies between the
        // two, and the splash finishes itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Bits_HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Bits_HomeActivity home = TestSupport.start(Bits_HomeActivity.class, next);
        home.findViewById(R.id.iv_start).performClick();
        // The home screen is started from the splash's own intent, and its start button opens the
        // main menu.
        assertEquals(Bird_MainActivity.class.getName(), TestSupport.awaitStarted(home).getComponent().getClassName());
    }

    @Test
    public void anAdLoadedWhileTheAppIsAwayLeavesTheTimerToOpenHome() {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.pause().stop();
        // After 1 s more away, the next line reads the private listener field of adManager by
        // reflection and fires onAdLoaded while the splash is stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((AdListener) ReflectionHelpers.getField(splash.get().adManager, "listener")).onAdLoaded();
        // Ten seconds after setup, home is still opened by the timer despite the ad callback.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Bits_HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
