/*
 * Covers the eraser screen: brush erasing with a finger offset, undo/redo/reset, tolerance fill in
 * target area mode, zoom/pan in zoom mode, and saving as a transparent PNG. Helpers turn bitmap
 * coordinates into view coordinates through the drawing view's image matrix and dispatch
 * hand-built MotionEvents to the image container. Results are read as the alpha of pixels in the
 * bitmap shown by the drawing view. Each test opens its own solid or patterned photo through the
 * menu, so tests share no erased state.
 */
package app.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import app.TestSupport;
import app.textedit.data.ResourceStore;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    /**
     * Pure red and pure blue differ by 200 in two channels, which lies far outside any threshold
     * used here.
     */
    static final int RED = Color.rgb(200, 0, 0), BLUE = Color.rgb(0, 0, 200);

    Bird_ActivityEraser open(Bitmap photo) throws Exception {
        return TestSupport.fromMenu(R.id.autoerasor, TestSupport.write("eraser.png", photo), Bird_ActivityEraser.class);
    }

    /** Sends one event with a pointer at each (x, y) pair to the image area, as a finger would. */
    static void touch(Bird_ActivityEraser e, int action, float... xy) {
        // Coordinates come in (x, y) pairs, so an odd trailing value is ignored and n pointers are
        // sent, with ids 0 to n-1 in order.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // The event is sent to the container rather than the image view, because the container is
        // where the screen takes its touches. Precision is 1, and meta state, button state,
        // device, edge flags, source and flags are all 0.
        e.imageViewContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A view point over the bitmap point (x, y). */
    static float[] view(Bird_ActivityEraser e, float x, float y) {
        float[] p = {x, y};
        // Going through the live image matrix keeps the tests right after a zoom or pan has moved
        // the image.
        e.drawingImageView.getImageMatrix().mapPoints(p);
        return p;
    }

    /** A stroke whose brush centre passes over bitmap points (x, y) to (x2, y). */
    static void stroke(Bird_ActivityEraser e, float x, float x2, float y) {
        float[] a = view(e, x, y), b = view(e, x2, y);
        // The brush is drawn offset pixels above the finger, so the finger is put that far lower
        // on screen for the brush centre to land on the bitmap row y.
        int off = e.offsetSeekBar.getProgress();
        touch(e, MotionEvent.ACTION_DOWN, a[0], a[1] + off);
        touch(e, MotionEvent.ACTION_MOVE, b[0], b[1] + off);
        touch(e, MotionEvent.ACTION_UP, b[0], b[1] + off);
    }

    static int alpha(Bird_ActivityEraser e, int x, int y) {
        // Only alpha is checked: erased pixels have alpha 0, and untouched ones keep 255.
        return Color.alpha(((BitmapDrawable) e.drawingImageView.getDrawable()).getBitmap().getPixel(x, y));
    }

    @Test
    public void menuShowsPhotoAndStrokeErasesUnderOffsetBrush() throws Exception {
        Bird_ActivityEraser e = open(solid(100, 100, RED));
        Bitmap shown = ((BitmapDrawable) e.drawingImageView.getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(RED, shown.getPixel(50, 50));
        // Erase mode is the default, so the brush width control shows and the threshold control is
        // hidden.
        assertEquals(View.VISIBLE, e.widthContainer.getVisibility());
        assertEquals(View.GONE, e.thresholdContainer.getVisibility());

        e.offsetSeekBar.setProgress(120);
        // View pixels per bitmap pixel: the difference between where bitmap x = 1 and x = 0 land
        // on screen.
        float scale = view(e, 1, 0)[0] - view(e, 0, 0)[0];
        e.widthSeekBar.setProgress(Math.round(10 * scale)); // 10 bitmap pixels wide
        stroke(e, 20, 60, 30);
        // With a brush 10 bitmap pixels wide (radius 5) centred on row 30, row 33 is 3 px off and
        // erased, while row 38 is 8 px off and kept.
        assertEquals(0, alpha(e, 20, 30));
        assertEquals(0, alpha(e, 60, 30));
        assertEquals(0, alpha(e, 40, 33));
        assertEquals(255, alpha(e, 40, 38)); // beyond the brush radius
        // The offset of 120 view pixels becomes 120 / scale bitmap rows below the brush. It must
        // still fall inside the 100-row photo for the next check to mean anything.
        float fingerY = 30 + 120 / scale;
        assertTrue(fingerY < 100);
        assertEquals(255, alpha(e, 40, (int) fingerY)); // under the finger, not the brush
    }

    @Test
    public void undoRedoReset() throws Exception {
        Bird_ActivityEraser e = open(solid(100, 100, RED));
        stroke(e, 20, 60, 30);
        assertEquals(0, alpha(e, 40, 30));
        e.findViewById(R.id.undoBtn).performClick();
        assertEquals(255, alpha(e, 40, 30));
        e.findViewById(R.id.redoBtn).performClick();
        assertEquals(0, alpha(e, 40, 30));
        // Reset brings back the photo but is itself an undo step, so the following undo brings the
        // erased stroke back.
        e.findViewById(R.id.resetBtn).performClick();
        assertEquals(255, alpha(e, 40, 30));
        e.findViewById(R.id.undoBtn).performClick();
        assertEquals(0, alpha(e, 40, 30));
    }

    @Test
    public void targetAreaClearsConnectedLikeColourOnly() throws Exception {
        // Left half red with a near-red stripe, right half blue holding a red island.
        Bitmap photo = solid(60, 40, RED);
        for (int y = 0; y < 40; y++) {
            // Columns 30 to 59 are blue, except a red island at x 50 to 59, y 10 to 19. Column 10
            // is near-red: 20 more red and 15 more green than RED.
            for (int x = 30; x < 60; x++) photo.setPixel(x, y, x >= 50 && y >= 10 && y < 20 ? RED : BLUE);
            photo.setPixel(10, y, Color.rgb(220, 15, 0));
        }
        Bird_ActivityEraser e = open(photo);
        // Target area mode swaps the width control for the threshold control.
        e.findViewById(R.id.targetAreaBtn).performClick();
        assertEquals(View.VISIBLE, e.thresholdContainer.getVisibility());
        assertEquals(View.GONE, e.widthContainer.getVisibility());
        // A threshold of 30 takes in the near-red column, so the fill crosses it and reaches the
        // rest of the left half, up to (29, 39).
        e.thresholdSeekBar.setProgress(30);
        float[] p = view(e, 5, 5);
        touch(e, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(e, MotionEvent.ACTION_UP, p[0], p[1]);
        assertEquals(0, alpha(e, 5, 5));
        assertEquals(0, alpha(e, 10, 20)); // near-red, within the threshold
        assertEquals(0, alpha(e, 29, 39));
        assertEquals(255, alpha(e, 30, 5)); // blue beside it
        // The island matches in colour, but blue fully surrounds it, so a fill from the left half
        // cannot reach it.
        assertEquals(255, alpha(e, 55, 15)); // red, but not connected

        e.findViewById(R.id.undoBtn).performClick();
        // After undo, a threshold of 5 leaves out the near-red column, which now walls off
        // everything to its right.
        e.thresholdSeekBar.setProgress(5);
        p = view(e, 5, 5);
        // Only ACTION_DOWN is sent; the fill already happens on the down event.
        touch(e, MotionEvent.ACTION_DOWN, p[0], p[1]);
        assertEquals(0, alpha(e, 5, 5));
        assertEquals(255, alpha(e, 10, 20)); // outside a threshold of 5
        assertEquals(255, alpha(e, 15, 20)); // cut off by that stripe
    }

    @Test
    public void zoomPansAndPinchesWithoutErasing() throws Exception {
        Bird_ActivityEraser e = open(solid(100, 100, RED));
        // Zoom mode hides the width control and turns touches into moves of the image instead of
        // erasing.
        e.findViewById(R.id.zoomBtn).performClick();
        assertEquals(View.GONE, e.widthContainer.getVisibility());
        float[] before = new float[9], after = new float[9];
        e.drawingImageView.getImageMatrix().getValues(before);
        float[] c = view(e, 50, 50);
        touch(e, MotionEvent.ACTION_DOWN, c[0], c[1]);
        // One finger dragged by (30, 20) pans the image.
        touch(e, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 20);
        touch(e, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 20);
        touch(e, MotionEvent.ACTION_DOWN, 100, 100);
        // The flag marks the second pointer (index 1) going down; the two fingers start 40 px
        // apart.
        touch(e, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 140, 100);
        // The fingers move to 80 px apart, so the pinch doubles the scale, as the next asserts
        // check.
        touch(e, MotionEvent.ACTION_MOVE, 80, 100, 160, 100);
        e.drawingImageView.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MSCALE_X] * 2, after[Matrix.MSCALE_X], 0.01);
        // With a tolerance of 1, this checks that the translation moved by more than a pixel, from
        // the pan and the pinch around the fingers.
        assertNotEquals(before[Matrix.MTRANS_X], after[Matrix.MTRANS_X], 1);
        // Sampled pixels across row 50 are all still opaque, so zoom gestures never erase.
        for (int x = 0; x < 100; x += 10) assertEquals(255, alpha(e, x, 50));

        // Erasing again follows the moved image.
        e.findViewById(R.id.eraseBtn).performClick();
        // From 50 to 50 is a single dab; view() maps it through the moved matrix, so it still
        // lands on bitmap point (50, 50).
        stroke(e, 50, 50, 50);
        assertEquals(0, alpha(e, 50, 50));
        assertEquals(255, alpha(e, 10, 10));
    }

    @Test
    public void savesTransparentPngAndOpensOutput() throws Exception {
        Bird_ActivityEraser e = open(solid(100, 100, RED));
        stroke(e, 20, 60, 30);
        e.findViewById(R.id.ivSave).performClick();
        File file = ResourceStore.getInstance().file;
        // The file goes in a folder named after the app, directly under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), e.getString(R.string.app_name)), file.getParentFile());
        assertTrue(file.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(file));
        // The erased pixel stays fully transparent after encoding and decoding as PNG, while (40,
        // 80), far from the stroke, keeps its full red.
        assertEquals(0, Color.alpha(saved.getPixel(40, 30)));
        assertEquals(RED, saved.getPixel(40, 80));
        assertEquals(ActivityOutput.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());

        // The back button finishes the screen directly, with no question asked.
        e.findViewById(R.id.backbtn).performClick();
        assertTrue(e.isFinishing());
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }
}
