package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mlsdev.rximagepicker.HiddenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared steps of the tests: make an input image, answer the picker, wait for the screen that an
 * ad-gated Timer task starts.
 */
public class TestSupport {

    /** A w×h PNG of one colour in the cache folder. */
    public static File image(String name, int w, int h, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return write(name, bitmap);
    }

    public static File write(String name, Bitmap bitmap) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the picker that the RxImagePicker stand-in opened from the given activity. */
    public static void pick(Activity from, Uri uri) {
        Intent hidden = shadowOf(from).getNextStartedActivity();
        assertEquals(HiddenActivity.class.getName(), hidden.getComponent().getClassName());
        HiddenActivity picker = start(HiddenActivity.class, hidden);
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).getNextStartedActivity();
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** Waits for the next activity started from the given one, on any thread. */
    public static Intent awaitStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no activity was started");
    }

    /** Starts the menu, clicks a control, answers its picker with the image, opens the next screen. */
    public static <T extends Activity> T fromMenu(int controlId, File image, Class<T> expected) throws InterruptedException {
        Bird_MainActivity menu = start(Bird_MainActivity.class, null);
        menu.findViewById(controlId).performClick();
        pick(menu, Uri.fromFile(image));
        Intent next = awaitStarted(menu);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }
}
