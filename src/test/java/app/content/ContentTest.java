/*
 * Runs the background, cutout and sticker screens against a local ContentServer that serves the
 * files under stubs/contentserver, its address passed to ApiClient through a system property. Two
 * fakes replace platform parts. A MediaScannerConnection shadow reports each scan at once. A
 * provider on the media authority returns the Uri's path as _data, so picked content Uris resolve
 * to local files. setUp clears the static AppState lists, bitmap and listener before each test,
 * and await, next and request are the polling helpers the tests chain.
 */
package app.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestSupport;
import app.data.AppState;
import app.network.ApiClient;
import app.textedit.data.ResourceStore;
import app.ui.handlers.BackgroundListCallback;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.*;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.yalantis.ucrop.UCropActivity;
import contentserver.ContentServer;

import java.io.*;
import java.util.ArrayList;
import java.util.function.Supplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ContentTest.Scanner.class)
public class ContentTest {
    /**
     * Shared by all tests: setUp starts it and tearDown stops it, and the server-down test stops
     * it early.
     */
    ContentServer server = new ContentServer(new File("stubs/contentserver"));

    /** The media scanner: answers a file Uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            // The listener is called synchronously with only the first path and its file Uri.
            l.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    /** The gallery: _data of content://media/<path> is the path. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(cols);
            cursor.addRow(new Object[]{u.getPath()});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // AppState's fields are static, so the cached category lists, bitmap and load listener of
        // an earlier test are reset here.
        AppState.backgroundCategories = new ArrayList<>();
        AppState.stickerCategories = new ArrayList<>();
        AppState.getInstance().bitmap = null;
        AppState.loadListener = null;
        // ApiClient.SERVER names the property that carries the address start returns.
        System.setProperty(ApiClient.SERVER, server.start(0));
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiClient.SERVER);
    }

    static <T> T await(Supplier<T> s) throws Exception {
        // Polls up to 2000 times, idling the main looper and sleeping 5 ms between tries, and
        // returns the first non-null value.
        for (int i = 0; i < 2000; i++) {
            TestSupport.idle();
            T t = s.get();
            if (t != null) return t;
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = TestSupport.awaitStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return TestSupport.start(type, intent);
    }

    static IntentForResult request(Activity from) throws Exception {
        IntentForResult request;
        // Activity.startActivity goes through startActivityForResult with code -1, so such plain
        // starts are skipped until a real request shows up. The matching plain-start record is
        // then consumed, so later waits see only newer starts.
        do request = await(() -> shadowOf(from).getNextStartedActivityForResult()); while (request.requestCode < 0);
        shadowOf(from).getNextStartedActivity();
        return request;
    }

    static Bird_MainActivity pickForCutout(File file) throws Exception {
        Bird_MainActivity menu = TestSupport.start(Bird_MainActivity.class, null);
        menu.findViewById(R.id.autocutout).performClick();
        IntentForResult pick = request(menu);
        assertEquals(33, pick.requestCode);
        // Request 33 is the cutout picker. The reply is a content Uri whose path is the file's
        // path, which the Media provider maps back to the file.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media" + file.getPath())));
        return menu;
    }

    static RecyclerView rows(ActivityListofBackground list) throws Exception {
        // Returns null, so await keeps polling, until the category adapter is set and at least one
        // row is laid out.
        return await(() -> list.categoryList.getAdapter() != null && list.categoryList.getChildCount() > 0 ? list.categoryList : null);
    }

    @Test
    public void autoCutoutPutsPhotoOverDownloadedBackgroundAndSaves() throws Exception {
        File photo = TestSupport.image("photo.png", 40, 20, Color.RED);
        ActivityListofBackground list = next(pickForCutout(photo), ActivityListofBackground.class);
        RecyclerView rows = rows(list);
        // The server offers two categories: City without the new label and Nature with it.
        assertEquals(2, rows.getAdapter().getItemCount());
        View city = rows.getChildAt(0), nature = rows.getChildAt(1);
        assertEquals("City", ((TextView) city.findViewById(R.id.tvCatName)).getText().toString());
        assertEquals(View.GONE, city.findViewById(R.id.lblnew).getVisibility());
        assertEquals(View.VISIBLE, nature.findViewById(R.id.lblnew).getVisibility());

        RecyclerView images = nature.findViewById(R.id.Rvimg);
        String url = ((ActivityListofBackground.ImageAdapter) images.getAdapter()).imageUrls.get(0);
        // The expected background colour is read from the local file that the first image URL's
        // path points at.
        int background = BitmapFactory.decodeFile("stubs/contentserver" + Uri.parse(url).getPath()).getPixel(0, 0);
        await(() -> images.getChildAt(0)).findViewById(R.id.imgShape).performClick();
        IntentForResult crop = request(list);
        // 69 is uCrop's crop request code. The real UCropActivity runs, and its result code and
        // intent are handed back to the list as the system would.
        assertEquals(69, crop.requestCode);
        UCropActivity cropper = TestSupport.start(UCropActivity.class, crop.intent);
        cropper.findViewById(android.R.id.button1).performClick();
        shadowOf(list).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Bird_ActivityBackgroundEditor editor = next(list, Bird_ActivityBackgroundEditor.class);
        // In the composite, the top row at x=24 shows the background and (24,24) shows the red
        // photo.
        assertEquals(background, editor.composite.getPixel(24, 2));
        assertEquals(Color.RED, editor.composite.getPixel(24, 24));
        editor.findViewById(R.id.btnSave).performClick();
        next(editor, ActivityOutput.class);
        Bitmap saved = BitmapFactory.decodeFile(ResourceStore.getInstance().file.getPath());
        assertEquals(48, saved.getWidth());
        // The saved image is 48 pixels wide, and its centre is checked by colour ranges instead of
        // an exact value.
        assertTrue(Color.red(saved.getPixel(24, 24)) > 200 && Color.green(saved.getPixel(24, 24)) < 50);
    }

    @Test
    public void aFileThatIsNoImageIsRefused() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.png");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // The file holds plain text under a .png name, so decoding it fails.
            out.write("no image".getBytes());
        }
        Bird_MainActivity menu = pickForCutout(junk);
        TestSupport.idle();
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast: no next screen is started.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void serverDownClosesLoadingAndTellsTheUser() throws Exception {
        // Stopping the server before the screen opens makes its category request fail.
        server.stop();
        ActivityListofBackground list = TestSupport.start(ActivityListofBackground.class, null);
        await(() -> ShadowToast.getLatestToast());
        // The failure must close the loading dialog, tell the user, and leave the list without an
        // adapter.
        assertNull(AppState.loadingDialog);
        assertEquals(list.getString(R.string.content_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(list.categoryList.getAdapter());
    }

    @Test
    public void secondVisitBindsCachedCategoriesWithoutRequest() throws Exception {
        ActivityListofBackground first = TestSupport.start(ActivityListofBackground.class, null);
        rows(first);
        // With the server down, the second screen can only get its two categories from the lists
        // the first visit cached.
        server.stop();
        ActivityListofBackground second = TestSupport.start(ActivityListofBackground.class, null);
        assertEquals(2, second.categoryList.getAdapter().getItemCount());
        assertNull(AppState.loadingDialog);
        // The load listener set by the first visit is kept, not replaced by the second screen's.
        assertSame(first, ((BackgroundListCallback) AppState.loadListener).activity);
    }

    @Test
    public void stickerTapReturnsItsUrlAlsoAfterTheScreenIsRecreated() throws Exception {
        ActivityController<ActivityStickerCategory> screen = Robolectric.buildActivity(ActivityStickerCategory.class).setup();
        await(() -> screen.get().viewPager.findViewById(R.id.Rvthumbnails));
        // recreate rebuilds the activity as a configuration change does, so the grid is looked up
        // again in the new instance.
        ActivityStickerCategory picker = screen.recreate().get(); // as on rotation: pages are restored
        RecyclerView grid = await(() -> picker.viewPager.findViewById(R.id.Rvthumbnails));
        assertEquals(2, picker.tabLayout.getTabCount());
        assertEquals("hearts", picker.tabLayout.getTabAt(0).getText().toString());
        // The second thumbnail of the first tab, hearts, returns the URL of red.png under the
        // server's address as the stickerurl extra.
        await(() -> grid.getChildAt(1)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(server.url() + "/stickers/hearts/red.png", shadowOf(picker).getResultIntent().getStringExtra("stickerurl"));
    }
}
