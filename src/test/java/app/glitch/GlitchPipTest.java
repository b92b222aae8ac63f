/*
 * Tests the glitch screen and the picture-in-picture frame screen, both opened through the menu on
 * a 200x160 photo that is red on the left and green on the right. Each flow ends by placing a new
 * bitmap in AppState and starting the editor; the tests check that bitmap. The glitch test also
 * checks the animation shown while the effect is applied, and a denied storage permission. The pip
 * test selects a frame, checks where the photo lands in the composite, and then runs the ad timer
 * task after its page has been removed.
 */
package app.glitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityGlitch;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityPipCamera;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Timer;

import app.TestSupport;
import app.data.AppState;
import app.textedit.ui.AdWaitTask;
import app.textedit.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlitchPipTest {

    @Before
    public void reset() {
        // Both screens read and write the shared AppState bitmap, so each test starts without one.
        AppState.getInstance().bitmap = null;
    }

    /** 200x160: red left half, green right half. */
    private static File halves(String name) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        // The green half starts at x = 100, so every x below 100 is red.
        new Canvas(photo).drawRect(100, 0, 200, 160, paint);
        return TestSupport.write(name, photo);
    }

    @Test
    public void glitchEffectOpensEditorOnGlitchedPhoto() throws Exception {
        ActivityGlitch glitch = TestSupport.fromMenu(R.id.glitcheffect, halves("glitch.png"), ActivityGlitch.class);
        shadowOf(glitch).clearNextStartedActivities(); // the picker's ACTION_PICK
        Bitmap photo = AppState.getInstance().bitmap;
        assertEquals(Color.RED, photo.getPixel(10, 10));
        assertSame(photo, ((android.graphics.drawable.BitmapDrawable) glitch.imageView.getDrawable()).getBitmap());

        glitch.findViewById(R.id.btnGlitch).performClick();
        assertEquals(View.VISIBLE, glitch.glitchView.getVisibility());
        // The glitch view is shown with the screen's glitch animation attached while the effect
        // runs.
        assertSame(glitch.glitchAnimation, glitch.glitchView.getAnimation());

        // The editor is started after a delay, so the test waits for it instead of reading the
        // queue at once.
        Intent next = TestSupport.awaitStarted(glitch);
        assertEquals(Bird_ActivityEditor.class.getName(), next.getComponent().getClassName());
        Bitmap glitched = AppState.getInstance().bitmap;
        assertEquals(200, glitched.getWidth());
        // Same width, but different pixels: the glitch replaced the AppState bitmap with an
        // altered copy.
        assertFalse(glitched.sameAs(photo));
        assertTrue(glitch.isFinishing());
    }

    @Test
    public void deniedStoragePermissionToastsAndCloses() {
        AppState.getInstance().bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ActivityGlitch glitch = TestSupport.start(ActivityGlitch.class, null);
        // -1 is PackageManager.PERMISSION_DENIED for the storage permission under request code 12;
        // the screen shows a toast and finishes.
        glitch.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(glitch.getString(R.string.error_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(glitch.isFinishing());
    }

    @Test
    public void pipFrameTapShowsPhotoInFrameAndNextOpensEditor() throws Exception {
        ActivityPipCamera pip = TestSupport.fromMenu(R.id.pipimage, halves("pip.png"), ActivityPipCamera.class);
        shadowOf(pip).clearNextStartedActivities();
        // Lets the frame list lay out, so a view holder exists at position 2.
        TestSupport.idle();
        pip.rvPip.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.idle();
        HomeFragment home = pip.homeFragment;
        assertSame(home, pip.getSupportFragmentManager().findFragmentById(R.id.flPip));
        // The fragment receives the chosen frame through its position argument.
        assertEquals(2, home.getArguments().getInt("position"));

        home.getView().findViewById(R.id.btnPipNext).performClick();
        Intent next = TestSupport.awaitStarted(pip);
        assertEquals(Bird_ActivityEditor.class.getName(), next.getComponent().getClassName());
        Bitmap composite = AppState.getInstance().bitmap;
        // The editor gets the very bitmap the fragment built, not a copy.
        assertSame(home.composite, composite);
        // Frame 2 is the rectangle from 6% to 56%: the whole photo shrunk into it, so its green half
        // shows at x = 45%, with a white border at its left edge and the background outside it.
        assertEquals(Color.GREEN, composite.getPixel(90, 50));
        assertEquals(Color.RED, composite.getPixel(30, 50));
        assertEquals(Color.WHITE, composite.getPixel(12, 50));
        // The bottom-right corner lies outside the frame and is still green.
        assertEquals(Color.GREEN, composite.getPixel(190, 150));

        // A page that has left its screen by the timer's tick opens nothing, and does not throw.
        pip.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // Running the timer task directly, on this thread, reproduces a tick that arrives after
        // the fragment has gone.
        new AdWaitTask(home, new Timer()).run();
        assertNull(shadowOf(pip).getNextStartedActivity());
    }
}
