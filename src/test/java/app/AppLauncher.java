/*
 * Runs the app's real start-up under Robolectric and saves a PNG of each screen reached: the
 * launcher activity, whatever it starts once its timer fires, and the screen the home start button
 * opens. open builds each activity through setup and renders its window, so every stop leaves a
 * file at target/screens/<name>.png.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The host start (no test): the launcher activity, the splash's own timer, home's start; PNGs in target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "splash");
        Intent next = null;
        // Advances the main looper's clock 100 ms at a time, up to 600 steps (one minute of looper
        // time), until the splash starts its next screen. If it never does, next stays null and
        // open fails on it.
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity home = open(next, "home");
        home.findViewById(R.id.iv_start).performClick();
        // awaitStarted polls with real sleeps, so a start posted from another thread is still
        // caught.
        open(TestSupport.awaitStarted(home), "menu");
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent, String name) throws Exception {
        // The class is resolved from the intent's component name, so the intent must name an
        // explicit component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The decor view is drawn at the size setup gave it. The file path is relative to the
        // working directory, and its folder is created on first use.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
