/*
 * Robolectric tests that drive the colour-splash screen through its buttons and synthetic finger
 * strokes on a 100×100 red image, then check pixels of currentBitmap and resultBitmap, the undo
 * histories, the mode fields, the new-image dialog, saving and the handoff to the editor. Before
 * each test, open() clears the shared AppState bitmap, opens the screen from the menu and drains
 * pending activity starts. The stroke helper turns image-pixel coordinates into view touches
 * through splashView.matrix. The click helper idles the looper so work the screen posts has run
 * before any assertion.
 */
package app.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import app.TestSupport;
import app.data.AppState;
import app.textedit.data.ResourceStore;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityColorSplash;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/**
 * NATIVE graphics mode makes Canvas drawing and Bitmap pixels real in Robolectric, which every
 * getPixel assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSplashTest {
    Bird_ActivityColorSplash s;

    @Before
    public void open() throws Exception {
        // AppState is a singleton that outlives a test, and the edit test stores currentBitmap in
        // it, so each test starts without a bitmap left there.
        AppState.getInstance().bitmap = null;
        // The image is filled with Color.RED, so a red pixel later on has been painted back, while
        // a grey one still shows the screen's grey rendering of the image.
        s = TestSupport.fromMenu(R.id.colorsplash, TestSupport.image("red.png", 100, 100, Color.RED), Bird_ActivityColorSplash.class);
        // Drains the for-result starts queued while opening, so later checks of
        // getNextStartedActivityForResult (the gallery pick, the null after a denied save) see
        // only their own.
        while (shadowOf(s).getNextStartedActivityForResult() != null) {
        }
    }

    /** A finger stroke along image row y, from x1 to x2 (image pixels). */
    void stroke(float x1, float x2, float y) {
        // fit() runs first so that matrix, which maps image pixels to view coordinates, is set
        // before the points are mapped.
        s.splashView.fit();
        float[] p = {x1, y, x2, y};
        // mapPoints rewrites p in place: with a scale of 2 and no offset, (20, 50) becomes (40,
        // 100).
        s.splashView.matrix.mapPoints(p);
        s.splashView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // A single MOVE carries the whole stroke from start to end, so the view receives one
        // straight segment along the row.
        s.splashView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        s.splashView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    /**
     * A pixel counts as grey when its three channels are equal, so 0xFF4C4C4C passes while RED
     * (255, 0, 0) fails.
     */
    static boolean grey(int c) {
        return c != Color.RED && Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    void click(int id) {
        s.findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void showsGreyAndPaintsColourOrGreyBack() {
        View v = s.splashView;
        Bitmap shown = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shown));
        // The view is drawn into its own bitmap so the check reads what is on screen: the centre
        // starts grey.
        assertTrue(grey(shown.getPixel(v.getWidth() / 2, v.getHeight() / 2)));
        stroke(20, 80, 50);
        assertEquals(Color.RED, s.currentBitmap.getPixel(50, 50));
        // Row 5 is far from the stroke on row 50, so it stays grey.
        assertTrue(grey(s.currentBitmap.getPixel(50, 5)));
        click(R.id.cs_grey);
        stroke(40, 60, 50);
        assertTrue(grey(s.currentBitmap.getPixel(50, 50)));
        // The grey stroke spans x 40–60, so x 25, which the first stroke painted, stays red.
        assertEquals(Color.RED, s.currentBitmap.getPixel(25, 50));
    }

    @Test
    public void undoDropsStrokesUntilTheFirstImageOnlyInColourMode() {
        stroke(20, 30, 20);
        stroke(60, 80, 70);
        // Three entries: the starting image plus one for each stroke.
        assertEquals(3, s.bitmapHistory.size());
        click(R.id.cs_undo);
        // Undo drops only the second stroke, so (70, 70) is grey again and the first stroke
        // survives.
        assertTrue(grey(s.currentBitmap.getPixel(70, 70)));
        assertEquals(Color.RED, s.currentBitmap.getPixel(25, 20));
        assertTrue(s.undoButton.isEnabled());
        click(R.id.cs_grey);
        click(R.id.cs_undo);
        // In grey mode, undo leaves canvasHistory at 2.
        assertEquals(2, s.canvasHistory.size());
        click(R.id.cs_colour);
        click(R.id.cs_undo);
        assertTrue(grey(s.currentBitmap.getPixel(25, 20)));
        // Back in colour mode, undo drops the first stroke, leaving only the starting image, and
        // the undo button is then disabled.
        assertEquals(1, s.canvasHistory.size());
        assertFalse(s.undoButton.isEnabled());
    }

    @Test
    public void applyShowsTheResultAndPanReturnsToTheModeBefore() {
        stroke(20, 80, 50);
        click(R.id.cs_pan);
        float dx = s.splashView.dx;
        stroke(20, 80, 90);
        // In pan mode the stroke moves the view offset dx by more than 0.1 instead of painting, so
        // bitmapHistory stays at 2.
        assertNotEquals(dx, s.splashView.dx, 0.1f);
        assertEquals(2, s.bitmapHistory.size());
        click(R.id.cs_pan);
        // A second pan click returns to mode 0 and clears setPan.
        assertEquals(0, s.mode);
        assertFalse(s.setPan);
        click(R.id.cs_apply);
        assertEquals(3, s.mode);
        assertEquals(View.VISIBLE, s.imageView.getVisibility());
        // Apply switches to mode 3 and shows resultBitmap in imageView as the very same object.
        assertSame(s.resultBitmap, s.imageState.bitmap);
        assertEquals(Color.RED, s.resultBitmap.getPixel(50, 50));
        // Row 90 was touched only by the pan stroke, so it is grey in the result.
        assertTrue(grey(s.resultBitmap.getPixel(50, 90)));
        click(R.id.cs_pan);
        // In mode 3, pan acts on imageView; the next click leaves mode at 3.
        assertTrue(s.imageView.pan);
        click(R.id.cs_pan);
        assertEquals(3, s.mode);
    }

    @Test
    public void newImageFromGalleryOrCancel() throws Exception {
        click(R.id.cs_new);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button of the new-image dialog starts the gallery pick with request code 1.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestSupport.idle();
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        File blue = TestSupport.image("blue.png", 40, 30, Color.BLUE);
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blue)));
        // Polls for up to 2 s (400 × 5 ms) while the screen is busy, idling the looper each time
        // so the loaded image is delivered.
        for (int i = 0; i < 400 && s.busy != 0; i++) {
            Thread.sleep(5);
            TestSupport.idle();
        }
        assertEquals(40, s.currentBitmap.getWidth());
        assertTrue(grey(s.currentBitmap.getPixel(5, 5)));
        // The new 40×30 image shows grey and resets the history to a single entry.
        assertEquals(1, s.bitmapHistory.size());
        click(R.id.cs_new);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveWritesTheAppFolderAndOpensTheOutput() throws Exception {
        stroke(20, 80, 50);
        // Cleared so the null check below reflects this test alone.
        ResourceStore.getInstance().file = null;
        s.onRequestPermissionsResult(787, new String[0], new int[0]);
        // Empty permission and result arrays, as Android sends for an interrupted request, must
        // neither write a file nor start a screen for either request code.
        s.onRequestPermissionsResult(788, new String[0], new int[0]);
        assertNull(ResourceStore.getInstance().file);
        assertNull(shadowOf(s).getNextStartedActivityForResult());
        s.onRequestPermissionsResult(787, new String[]{"w", "r"}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = TestSupport.awaitStarted(s);
        assertEquals(ActivityOutput.class.getName(), next.getComponent().getClassName());
        File file = ResourceStore.getInstance().file;
        // With both permissions granted, the file lands in a folder named after app_name, holds
        // the red painted at (50, 50), and is the outputFile that ActivityOutput receives.
        assertEquals(s.getString(R.string.app_name), file.getParentFile().getName());
        assertEquals(Color.RED, android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(file)).getPixel(50, 50));
        assertEquals(file, TestSupport.start(ActivityOutput.class, next).outputFile);
    }

    @Test
    public void editHandsTheImageToTheEditor() {
        click(R.id.cs_edit);
        assertEquals(Bird_ActivityEditor.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The editor is handed the same Bitmap object through the AppState singleton.
        assertSame(s.currentBitmap, AppState.getInstance().bitmap);
    }

    @Test
    public void buttonsDoNothingWhileBusy() {
        // With busy non-zero, apply, pan and new must leave the mode, setPan and both dialogs
        // untouched.
        s.busy = 1;
        click(R.id.cs_apply);
        click(R.id.cs_pan);
        click(R.id.cs_new);
        assertEquals(0, s.mode);
        assertFalse(s.setPan);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(s.progress.dialog.isShowing());
    }
}
