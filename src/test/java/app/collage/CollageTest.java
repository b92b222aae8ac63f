/*
 * Drives the collage screen from the menu against a fake media provider that lists ten 40×20 PNGs,
 * the second blue and the rest red. Setup checks that the gallery stays empty until permission
 * request 110 is granted. The tests then pick and unpick photos, hit the nine-photo limit, and
 * save a two-photo collage whose halves keep their colours. until is the shared wait: it advances
 * the main looper's clock and sleeps for real, so background loads can finish.
 */
package app.collage;

import static app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import app.textedit.data.ResourceStore;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_MainActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.*;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    MatrixCursor rows = new MatrixCursor(new String[]{"_data"});
    ActivityCollage a;

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); // Picasso batches by the clock
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void open() throws Exception {
        // The chosen layout is a static field on ActivityCollage, so it is cleared to keep an
        // earlier test's choice out.
        ActivityCollage.puzzleLayout = null;
        for (int i = 0; i < 10; i++)
            rows.addRow(new Object[]{image(i + ".png", 40, 20, i == 1 ? Color.BLUE : Color.RED)});
        // Every query to the media authority gets the same ten-row cursor, whatever its selection.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] sa, String o) { return rows; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] sa) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] sa) { return 0; }
        });
        Bird_MainActivity menu = start(Bird_MainActivity.class, null);
        menu.findViewById(R.id.createcollage).performClick();
        Intent next = awaitStarted(menu);
        assertEquals(ActivityCollage.class.getName(), next.getComponent().getClassName());
        a = start(ActivityCollage.class, next);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(110, asked.requestCode);
        // The pause and idle give any gallery load time to run, so the empty adapter shows that
        // loading really waits for the grant.
        Thread.sleep(200);
        idle();
        assertEquals(0, a.photoAdapter.getItemCount());
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        // Both results are 0, PackageManager.PERMISSION_GRANTED.
        a.onRequestPermissionsResult(110, asked.requestedPermissions, new int[]{0, 0});
        until(() -> a.photoList.getChildCount() > 0 && a.photoAdapter.getItemCount() == 10);
    }

    static void click(RecyclerView list, int position) {
        // Building and binding a fresh holder for the position makes any row clickable, even one
        // not laid out on screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    void pick(int position, int count) throws InterruptedException {
        click(a.photoList, position);
        until(() -> a.bitmaps.size() == count && a.puzzleAdapter.getItemCount() == count);
    }

    @Test
    public void picksFetchAndLimit() throws Exception {
        pick(0, 1);
        pick(1, 2);
        // Tapping an already picked photo removes it again, so the count falls from 2 to 1. The
        // loop then picks photos 1 to 8, ending with photos 0 to 8, nine in all.
        pick(1, 1);
        for (int i = 1; i < 9; i++) pick(i, i + 1);
        // The tenth pick is refused with a toast, and the path list stays at nine.
        click(a.photoList, 9);
        assertEquals("You can pick at most 9 photos", ShadowToast.getTextOfLatestToast());
        assertEquals(9, a.paths.size());
    }

    @Test
    public void doneSavesCollageAndCancelLeaves() throws Exception {
        pick(0, 1);
        pick(1, 2);
        // Puzzle layout 1 must place the two photos side by side: the check below reads red a
        // quarter across and blue three quarters across, at mid height.
        click(a.puzzleList, 1);
        a.findViewById(R.id.btn_more).performClick();
        assertEquals(ActivityOutput.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        File saved = ResourceStore.getInstance().file;
        assertEquals(a.getString(R.string.app_name), saved.getParentFile().getName());
        Bitmap out = BitmapFactory.decodeStream(new FileInputStream(saved));
        int s = out.getWidth();
        assertTrue(out.getPixel(s / 4, s / 2) == Color.RED && out.getPixel(3 * s / 4, s / 2) == Color.BLUE);
        a.findViewById(R.id.btn_cancel).performClick();
        assertTrue(a.isFinishing());

        // Messages still queued once the activity is collected are dropped.
        ActivityCollage.CollageHandler late = new ActivityCollage.CollageHandler(null);
        // Both calls only need to return without throwing while the handler's activity is null.
        late.handleMessage(Message.obtain(late, 119));
        late.handleMessage(Message.obtain(late, 120, "0.png"));
    }
}
