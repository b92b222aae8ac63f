/*
 * Robolectric tests of the exit screen: each presses yes, no or back and reads the result code
 * once the activity is finishing. The result helper polls because the finish is made on a Timer
 * thread, not on the main looper.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityExit;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh exit screen.
     */
    final ActivityExit exit = Robolectric.setupActivity(ActivityExit.class);

    /** Waits for the finish that the screen's Timer thread makes, then gives the result code. */
    int result() throws InterruptedException {
        // Waits up to 5 s (1000 × 5 ms) for the Timer thread to finish the activity.
        for (int i = 0; i < 1000 && !exit.isFinishing(); i++) {
            Thread.sleep(5);
        }
        assertTrue(exit.isFinishing());
        return shadowOf(exit).getResultCode();
    }

    @Test
    public void yesReturnsOk() throws Exception {
        exit.findViewById(R.id.tvYes).performClick();
        assertEquals(Activity.RESULT_OK, result());
    }

    @Test
    public void noReturnsCanceled() throws Exception {
        // RESULT_CANCELED is an activity's default result, so it is first set to OK to prove that
        // "no" sets CANCELED itself.
        exit.setResult(Activity.RESULT_OK);
        exit.findViewById(R.id.tvNo).performClick();
        assertEquals(Activity.RESULT_CANCELED, result());
    }

    @Test
    public void backReturnsCanceled() throws Exception {
        exit.setResult(Activity.RESULT_OK);
        exit.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, result());
    }
}
