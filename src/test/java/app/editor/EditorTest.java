/*
 * Exercises the photo editor, opened from the menu's editor button on an 80×60 blue PNG, after
 * clearing the static AppState photo, Uri and emoji list. The helpers click controls and then
 * advance the looper 400 ms, feed raw touch events, tap laid-out list rows, and set seek bars. The
 * tests cover replacing the photo, every text tool on a text sticker, dragging and the
 * no-selection toast, stickers and emoji, the back dialog's four buttons, and the menu's crop
 * result.
 */
package app.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.*;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import app.TestSupport;
import app.data.AppState;
import app.sticker.ImageSticker;
import app.sticker.TextSticker;
import app.textedit.data.ResourceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    Bird_ActivityEditor editor;

    @Before
    public void open() throws Exception {
        AppState.getInstance().bitmap = null;
        AppState.imageUri = null;
        AppState.emojiList.clear();
        editor = TestSupport.fromMenu(R.id.calleditor, TestSupport.image("photo.png", 80, 60, Color.BLUE), Bird_ActivityEditor.class);
    }

    int photo() {
        // Reads pixel (2,2) of the bitmap the ImageView shows, which is enough to tell one-colour
        // photos apart.
        return ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap().getPixel(2, 2);
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        // Advancing the main looper's clock 400 ms lets work that the click posts with a delay run
        // before the test looks.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are 0 and no meta state is set; the view receives the event as
        // it would a real touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tapItem(int list, int position) {
        ((RecyclerView) editor.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    void bar(int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    TextSticker addText() {
        click(R.id.btnText);
        return (TextSticker) editor.stickerView.getCurrentSticker();
    }

    void awaitStickers(int count) throws Exception {
        // Polls up to 400 times with 5 ms sleeps, idling the looper, until the sticker count is
        // reached, then asserts it.
        for (int i = 0; i < 400 && editor.stickerView.stickers.size() < count; i++) {
            Thread.sleep(5);
            TestSupport.idle();
        }
        assertEquals(count, editor.stickerView.stickers.size());
    }

    @Test
    public void showsThePickedPhotoAndANewPickReplacesIt() throws Exception {
        assertEquals(Color.BLUE, photo());
        click(R.id.btnPhoto);
        Uri red = Uri.fromFile(TestSupport.image("new.png", 30, 30, Color.RED));
        TestSupport.pick(editor, red);
        // A second pick replaces the shown photo.
        assertEquals(Color.RED, photo());
        File text = new File(editor.getCacheDir(), "note.png");
        java.nio.file.Files.write(text.toPath(), "no image".getBytes());
        click(R.id.btnPhoto);
        TestSupport.pick(editor, Uri.fromFile(text));
        // A file that is not an image leaves both the shown photo and AppState.imageUri at the
        // last good pick.
        assertEquals(Color.RED, photo());
        assertEquals(red, AppState.imageUri);
    }

    @Test
    public void textToolsChangeTheSelectedText() {
        TextSticker text = addText();
        ((EditText) editor.findViewById(R.id.edttext)).setText("Hi\nthere");
        assertEquals("Hi\nthere", text.text);

        click(R.id.llTextColor);
        View hue = editor.findViewById(R.id.seekBarstickercolor);
        // A touch a third of the way along the hue bar is 120 of 360 degrees, which is pure green.
        touch(hue, MotionEvent.ACTION_DOWN, hue.getWidth() / 3f, 5);
        assertEquals(Color.GREEN, text.color);
        bar(R.id.seekBarColorPicker, 128);
        // Alpha bar 128 sets the alpha byte to 0x80 and keeps green's colour bytes.
        assertEquals(0x8000FF00, text.color);
        tapItem(R.id.Rvcolorlist, 2);
        assertEquals(ResourceStore.colors[2], text.color);

        click(R.id.llborder);
        tapItem(R.id.Rvcolorlist, 3);
        bar(R.id.borderSeekbar, 6);
        assertEquals(ResourceStore.colors[3], text.borderColor);
        assertEquals(6f, text.borderWidth, 0);

        click(R.id.llTextshadow);
        tapItem(R.id.Rvcolorlist, 4);
        bar(R.id.seekBarshadowcolor, 9);
        assertEquals(ResourceStore.colors[4], text.shadowColor);
        assertEquals(9f, text.shadowRadius, 0);

        click(R.id.llTextbackground);
        tapItem(R.id.Rvcolorlist, 5);
        // Each tool's colour list writes its own property: border, shadow and background take
        // entries 3, 4 and 5.
        assertEquals(ResourceStore.colors[5], text.backgroundColor);

        int width = text.width;
        bar(R.id.seekbartextsize, 80);
        bar(R.id.seekbartextspace, 20);
        // Size progress 80 gives a text size of 100f and spacing progress 20 gives 0.2, and
        // together they widen the sticker.
        assertEquals(100f, text.textSize, 0);
        assertEquals(0.2f, text.letterSpacing, 0.001);
        assertTrue(text.width > width);

        click(R.id.llTextstyle);
        tapItem(R.id.RvFontlist, 0);
        assertNotSame(Typeface.DEFAULT, text.typeface);

        // Each alignment click steps through center, opposite and normal, and the text's layout is
        // rebuilt with the new alignment.
        for (Layout.Alignment step : new Layout.Alignment[]{Layout.Alignment.ALIGN_CENTER,
                Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_NORMAL}) {
            click(R.id.llTextalign);
            assertEquals(step, text.alignment);
            assertEquals(step, text.layout.getAlignment());
        }
    }

    @Test
    public void dragMovesTheTouchedTextAndWithoutSelectionTheUserIsTold() {
        TextSticker text = addText();
        float x = text.x;
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, x + 2, text.y + 2);
        touch(editor.stickerView, MotionEvent.ACTION_MOVE, x + 12, text.y + 2);
        // Dragging from 2 to 12 pixels to the right moves the sticker by the same 10.
        assertEquals(x + 10, text.x, 0.01);

        // A touch away from every sticker clears the selection.
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, 0, 0);
        assertNull(editor.stickerView.getCurrentSticker());
        bar(R.id.seekbartextsize, 10);
        assertEquals(editor.getString(R.string.editor_select_text), ShadowToast.getTextOfLatestToast());
        // With nothing selected, the size bar only shows a toast, so the size stays 60f, and the
        // align button leaves textAlignMode at 0.
        assertEquals(60f, text.textSize, 0);
        click(R.id.llTextalign);
        assertEquals(0, editor.textAlignMode);
    }

    @Test
    public void addsTheStickerOfTheStickerScreenAndAnEmojiOfThePanel() throws Exception {
        click(R.id.btnSticker);
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ActivityStickerCategory.class.getName(), request.getComponent().getClassName());
        File sticker = TestSupport.image("sticker.png", 20, 20, Color.YELLOW);
        // The sticker screen answers with a file Uri as its stickerurl extra.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("stickerurl", Uri.fromFile(sticker).toString()));
        awaitStickers(1);
        assertEquals(Color.YELLOW, ((ImageSticker) editor.stickerView.getCurrentSticker()).bitmap.getPixel(1, 1));

        click(R.id.btnEmoji);
        // The emoji panel opens with two tabs; tapping the first emoji adds it as a sticker and
        // closes the panel.
        assertEquals(View.VISIBLE, editor.emojiLayout.getVisibility());
        assertEquals(2, editor.tabs.getTabCount());
        tapItem(R.id.Rvthumbnails, 0);
        awaitStickers(2);
        assertEquals(View.GONE, editor.emojiLayout.getVisibility());
    }

    @Test
    public void backAsksAndTheDialogSavesExitsOrStays() throws Exception {
        addText();
        // The close icon and the cancel button each hide the dialog and keep the editor open.
        for (int close : new int[]{R.id.imgClose, R.id.btnCancel}) {
            editor.onBackPressed();
            assertTrue(editor.exitDialog.isShowing());
            editor.exitDialog.findViewById(close).performClick();
            assertFalse(editor.exitDialog.isShowing());
            assertFalse(editor.isFinishing());
        }

        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.btnExitSave).performClick();
        assertEquals(ActivityOutput.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        File saved = ResourceStore.getInstance().file;
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        Bitmap image = BitmapFactory.decodeStream(new FileInputStream(saved));
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        int blue = 0, white = 0;
        for (int p : pixels) {
            blue += Color.blue(p) > 200 && Color.red(p) < 50 ? 1 : 0;
            white += Color.red(p) > 200 && Color.blue(p) > 200 && Color.green(p) > 200 ? 1 : 0;
        }
        // Over 1000 pixels of the saved image must still be the blue photo, and over 50 must be
        // white.
        assertTrue(blue > 1000 && white > 50);

        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.btnExit).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theMenusCropResultOpensTheEditorOnTheCrop() throws Exception {
        File crop = TestSupport.image("crop.png", 40, 40, Color.GREEN);
        Bird_MainActivity menu = TestSupport.start(Bird_MainActivity.class, null);
        // Result code 69 with uCrop's OutputUri extra is how the cropper returns, and the editor
        // started from it must show the green crop.
        menu.onActivityResult(69, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(crop)));
        editor = TestSupport.start(Bird_ActivityEditor.class, TestSupport.awaitStarted(menu));
        assertEquals(Color.GREEN, photo());
    }
}
