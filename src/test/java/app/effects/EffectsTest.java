/*
 * Drives three photo effect screens in Robolectric with native graphics: drip, touch blur and
 * artist filter. Each test writes a striped 100x100 photo to a file, opens the effect through the
 * main menu with TestSupport, and checks the pixels shown on screen. It then clicks save, which
 * must open the output screen and write a PNG whose path is read back from ResourceStore. The
 * shared AppState bitmap and ResourceStore file are cleared before each test, so no test sees an
 * earlier test's image or saved file.
 */
package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityArtifact;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Touchblur.SLBlurActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.TestSupport;
import app.data.AppState;
import app.textedit.data.ResourceStore;

/** The drip, touch blur and artist filter screens, from the menu to the output screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {
    /**
     * A and B differ in every channel, so any blur or mix across a stripe border changes a pixel,
     * and each filter maps them to distinct colours.
     */
    static final int A = Color.rgb(200, 100, 50), B = Color.rgb(30, 60, 90);

    @Before
    public void reset() {
        // Both singletons outlive a single test; without this a bitmap or file left by an earlier
        // test could satisfy the asserts.
        AppState.getInstance().bitmap = null;
        ResourceStore.getInstance().file = null;
    }

    /** 100x100, vertical stripes 4 px wide of A and B. */
    static Bitmap stripes() {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                // Columns alternate every 4 px: x = 0..3 is A, 4..7 is B, 8..11 is A again, so x =
                // 1 is A, x = 5 is B, and x = 3 is the last A column before a border.
                b.setPixel(x, y, x / 4 % 2 == 0 ? A : B);
            }
        }
        return b;
    }

    /** Clicks save; the file is written and the output screen opens. Returns the saved image. */
    static Bitmap save(Activity screen, int saveId) throws IOException {
        screen.findViewById(saveId).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each save can be
        // checked only once per started screen.
        assertEquals(ActivityOutput.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen records the written file in ResourceStore; the bytes are decoded here so the
        // check covers what reached storage, not only the bitmap in memory.
        byte[] png = Files.readAllBytes(ResourceStore.getInstance().file.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /**
     * The drip image is built off the main thread; each round runs pending main-looper work and
     * sleeps 5 ms, giving up after 1000 rounds (about 5 s) and returning null, which makes the
     * callers' asserts fail.
     */
    static Bitmap awaitDrip(Bird_DripPhotoEditorActivity drip) throws InterruptedException {
        for (int i = 0; i < 1000 && drip.dripBitmap == null; i++) {
            TestSupport.idle();
            Thread.sleep(5);
        }
        return drip.dripBitmap;
    }

    @Test
    public void dripIsMadeShownSavedAndBackAsks() throws Exception {
        Bird_DripPhotoEditorActivity drip = TestSupport.fromMenu(R.id.dripphotoeditor,
                TestSupport.write("drip.png", stripes()), Bird_DripPhotoEditorActivity.class);
        Bitmap made = awaitDrip(drip);
        // A full progress bar marks that the drip work finished, not just that a bitmap appeared.
        assertEquals(100, drip.progressBar.getProgress());
        assertSame(made, ((BitmapDrawable) drip.imageView.getDrawable()).getBitmap());
        // The result is taller than the 100 px photo, and the extra 33 rows hold the drips.
        assertEquals(133, made.getHeight());
        // Near the top the photo itself is kept: column 1 is still stripe colour A.
        assertEquals(A, made.getPixel(1, 10));
        for (int x = 0; x < 100; x++) {
            // Row 100 is the first row below the photo.
            assertNotEquals(Color.WHITE, made.getPixel(x, 100)); // every column runs below the photo
        }
        // The saved PNG keeps the dripped height rather than the photo's 100 rows.
        assertEquals(133, save(drip, R.id.dripSave).getHeight());

        // Back first asks for confirmation: No closes the dialog and keeps the screen, and only
        // Yes finishes it.
        drip.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dripNo).performClick();
        assertFalse(ask.isShowing());
        assertFalse(drip.isFinishing());
        drip.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dripYes).performClick();
        assertTrue(drip.isFinishing());
    }

    @Test
    public void dripSaveFailureShowsMessage() throws Exception {
        // Starting the screen directly with a null intent makes it read the photo from AppState
        // instead of going through the menu and picker.
        AppState.getInstance().bitmap = stripes();
        Bird_DripPhotoEditorActivity drip = TestSupport.start(Bird_DripPhotoEditorActivity.class, null);
        awaitDrip(drip);
        // A file where the app folder should be makes the save fail.
        File folder = new File(Environment.getExternalStorageDirectory(), drip.getString(R.string.app_name));
        // createNewFile returns true only when nothing was at that path, which proves the blocking
        // file is really there.
        assertTrue(folder.createNewFile());
        try {
            drip.saveButton.performClick();
            Dialog message = ShadowDialog.getLatestDialog();
            assertTrue(message.isShowing());
            assertEquals(drip.getString(R.string.effect_save_failed),
                    ((TextView) message.findViewById(android.R.id.message)).getText().toString());
            // A failed save must not move on to the output screen.
            assertNull(shadowOf(drip).getNextStartedActivity());
        } finally {
            // Removed in finally so later tests can create the folder and save.
            folder.delete();
        }
    }

    /**
     * The point is given in bitmap pixels and mapped through the view's image matrix, so the test
     * does not depend on how the image is scaled on screen.
     */
    static void touch(View view, int action, float x, float y) {
        float[] p = {x, y};
        ((ImageView) view).getImageMatrix().mapPoints(p);
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, p[0], p[1], 0));
    }

    @Test
    public void strokeBlursOnlyWhereItWentAndSaves() throws Exception {
        SLBlurActivity blur = TestSupport.fromMenu(R.id.blurimage, TestSupport.write("blur.png", stripes()), SLBlurActivity.class);
        TestSupport.idle();
        Bitmap before = stripes();
        touch(blur.imageView, MotionEvent.ACTION_DOWN, 10, 50);
        touch(blur.imageView, MotionEvent.ACTION_MOVE, 90, 50);
        touch(blur.imageView, MotionEvent.ACTION_UP, 90, 50);
        assertSame(blur.result, ((BitmapDrawable) blur.imageView.getDrawable()).getBitmap());
        // Along the stroke row every pixel changes, because blurring mixes A and B. Rows 10 and 90
        // lie 40 px away and stay as they were, so the blur stays near the stroke.
        for (int x = 10; x <= 90; x++) {
            assertNotEquals(before.getPixel(x, 50), blur.result.getPixel(x, 50));
            assertEquals(before.getPixel(x, 10), blur.result.getPixel(x, 10));
            assertEquals(before.getPixel(x, 90), blur.result.getPixel(x, 90));
        }
        // The saved file holds the blurred result, not the original photo.
        assertEquals(blur.result.getPixel(50, 50), save(blur, R.id.blurSave).getPixel(50, 50));
    }

    @Test
    public void artistFilterPosterisesAndInksEdgesAndSaves() throws Exception {
        Bird_ActivityArtifact art = TestSupport.fromMenu(R.id.artistfilter,
                TestSupport.write("art.png", stripes()), Bird_ActivityArtifact.class);
        Bitmap shown = ((BitmapDrawable) art.imageView.getDrawable()).getBitmap();
        // Stripe colour A (200, 100, 50) is shown as (255, 85, 0) and B (30, 60, 90) as (0, 0,
        // 85), so each channel is pushed to a few fixed levels.
        assertEquals(Color.rgb(255, 85, 0), shown.getPixel(1, 50));
        assertEquals(Color.rgb(0, 0, 85), shown.getPixel(5, 50));
        // Column 3 touches the A/B border at x = 4, so it is inked black as an edge, and that ink
        // survives the save.
        assertEquals(Color.BLACK, shown.getPixel(3, 50));
        assertEquals(Color.BLACK, save(art, R.id.artifactSave).getPixel(3, 50));
    }
}
