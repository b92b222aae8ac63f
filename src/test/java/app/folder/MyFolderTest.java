/*
 * Covers the saved-images folder screen and the output screen it opens, for two images saved
 * through ResourceStore plus one text file. Setup opens the folder from the main menu and checks
 * that only the two images are listed, newest first. The tests then tap an item to reach sharing,
 * set-as and app shortcut intents, or long-press it to select it and delete it through a
 * confirmation dialog. The field f holds the folder screen for each test, and older and newer hold
 * the two saved files.
 */
package app.folder;

import static app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.collage.CollageTest;
import app.textedit.data.ResourceStore;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.*;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFolderTest {
    File older, newer;
    MyFileActivity f;

    @Before
    public void open() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear(); // earlier tests' roots
        // The content of the image does not matter; only the files and their order are checked.
        Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Context app = RuntimeEnvironment.getApplication();
        older = ResourceStore.getInstance().save(app, image, true);
        newer = ResourceStore.getInstance().save(app, image, false);
        // Moving the older file's modification time far into the past makes the ordering
        // independent of how fast the two saves ran.
        older.setLastModified(1000000);
        // A non-image file in the same folder must not be listed, which is why the count stays 2.
        new File(older.getParent(), "c.txt").createNewFile();
        Bird_MainActivity menu = start(Bird_MainActivity.class, null);
        menu.findViewById(R.id.myfolder).performClick();
        Intent next = awaitStarted(menu);
        assertEquals(MyFileActivity.class.getName(), next.getComponent().getClassName());
        f = start(MyFileActivity.class, next);
        assertEquals(2, f.recyclerView.getAdapter().getItemCount());
        // Position 0 holds the newer file and position 1 the older one.
        assertTrue(f.files.get(0).file.equals(newer) && f.files.get(1).file.equals(older));
    }

    /**
     * Sharing goes through a chooser; this checks the wrapper and returns the intent it carries.
     */
    Intent inner(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void tapOpensOutput() throws Exception {
        // Tapping position 0 opens the output screen and records the newer file in ResourceStore.
        f.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityOutput out = start(ActivityOutput.class, awaitStarted(f));
        assertEquals(newer, ResourceStore.getInstance().file);
        // The output image loads asynchronously, so the test waits for a drawable before sharing.
        CollageTest.until(() -> out.imgout1.getDrawable() != null);
        out.findViewById(R.id.Slshare).performClick();
        Intent share = inner(shadowOf(out).getNextStartedActivity());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri comes from the app's FileProvider, whose authority is the package name
        // plus ".provider".
        assertEquals(out.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + out.getPackageName()));
        out.shareImage("7");
        Intent setAs = inner(shadowOf(out).getNextStartedActivity());
        assertTrue(setAs.getAction().equals(Intent.ACTION_ATTACH_DATA) && setAs.getData().equals(uri));
        int[] ids = {R.id.Slwhtsup, R.id.Slfb, R.id.Slinsta};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        // Each of the three shortcuts is clicked twice. In the first round, activity checking is
        // off, so the intent is recorded with the app's package. In the second round it is on,
        // nothing resolves, and the screen shows a toast instead of starting anything.
        for (int i = 0; i < 6; i++) {
            shadowOf(out.getApplication()).checkActivities(i > 2);
            out.findViewById(ids[i % 3]).performClick();
            Intent sent = shadowOf(out).getNextStartedActivity();
            if (i < 3) assertEquals(apps[i], sent.getPackage());
            else assertTrue(sent == null && ShadowToast.getTextOfLatestToast().endsWith("App not found.Please intsall it"));
        }
        out.findViewById(R.id.Imgback).performClick();
        assertTrue(out.isFinishing());
    }

    void answer(int button) {
        // Clicking the preview opens a confirmation AlertDialog, and idle lets the chosen answer
        // finish its work.
        f.previewView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void longPressAndDelete() {
        View item = f.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // A long press selects only that item and shows the preview.
        item.performLongClick();
        assertTrue(f.files.get(1).selected && !f.files.get(0).selected && f.previewView.isShown());
        // Back first hides the preview and keeps the screen open.
        f.onBackPressed();
        assertTrue(f.previewView.getVisibility() == View.GONE && !f.isFinishing());
        item.performLongClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(older.exists());
        // Only the positive answer deletes, and only the selected file; the list then shrinks to
        // one item.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(!older.exists() && newer.exists());
        assertEquals(1, f.recyclerView.getAdapter().getItemCount());
    }
}
