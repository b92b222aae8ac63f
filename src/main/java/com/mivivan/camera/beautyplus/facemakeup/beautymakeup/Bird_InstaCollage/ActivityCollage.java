/*
 * Lets the user pick up to nine photos from a three-column grid and browse collage layouts in a
 * horizontal strip. The photos are listed by a PhotoLoadTask, which starts only once both storage
 * permissions are granted, either at creation or in the permission callback. Photo selection,
 * layout clicks and the two toolbar buttons are each routed to a listener object that receives
 * this activity. Messages sent to CollageHandler either refresh the layout strip or start a
 * Picasso load of one file path into a CollageBitmapTarget.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.PhotoManager;
import app.photos.ui.adapter.PhotoAdapter;
import app.ui.collage.CancelClickListener;
import app.ui.collage.CollageBitmapTarget;
import app.ui.collage.MoreClickListener;
import app.ui.collage.PhotoLoadTask;
import app.ui.collage.PhotoSelectedListener;
import app.ui.collage.PhotoUnselectedListener;
import app.ui.collage.PuzzleAdapter;
import app.ui.collage.PuzzleItemClickListener;
import app.ui.collage.PuzzleListRefresher;
import app.ui.collage.SelectedMaxListener;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bits_HomeActivity;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityCollage extends AppCompatActivity {
    /**
     * These three fields are static, so their values are shared by every instance of the activity
     * and outlive any single one.
     */
    public static PuzzleLayout puzzleLayout;
    public static int selectedIndex;
    public static int maxSelection;
    public CollageHandler handler;
    public int screenWidth;
    public PhotoAdapter photoAdapter;
    public RecyclerView photoList;
    public PuzzleAdapter puzzleAdapter;
    public RecyclerView puzzleList;
    /**
     * bitmapCache and bitmaps are cleared and set to null in onDestroy, so they are only usable
     * while the activity is alive.
     */
    public ArrayMap<String, Bitmap> bitmapCache = new ArrayMap();
    public List<Bitmap> bitmaps = new ArrayList();
    public ArrayList<String> paths = new ArrayList();
    /**
     * Holds strong references to the Picasso targets still loading. Picasso keeps targets only
     * weakly, so without this list a target could be garbage-collected before its callback runs.
     */
    public List<Target> pendingLoads = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_native_banner);
        if (Bits_HomeActivity.isNetworkConnected(ActivityCollage.this)) {
            FB_Google_Native_Banner.loadNativeBanner(ActivityCollage.this, google_native_banner, nativeAdLayout);
        }
        this.handler = new CollageHandler(this);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.photoList = findViewById(R.id.photo_list);
        this.puzzleList = findViewById(R.id.puzzle_list);
        this.photoAdapter = new PhotoAdapter();
        // Caps selection at nine photos; the adapter's onSelectedMaxListener, set below, covers
        // the case where the cap is reached.
        this.photoAdapter.maxCount = 9;
        this.photoAdapter.selectedShadowRes = R.drawable.photo_selected_shadow;
        this.photoList.setAdapter(this.photoAdapter);
        this.photoList.setLayoutManager(new GridLayoutManager(this, 3));
        this.puzzleAdapter = new PuzzleAdapter();
        this.puzzleList.setAdapter(this.puzzleAdapter);
        this.puzzleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.puzzleList.setHasFixedSize(true);
        this.puzzleAdapter.onItemClickListener = new PuzzleItemClickListener(this);
        this.photoAdapter.onPhotoSelectedListener = new PhotoSelectedListener(this);
        this.photoAdapter.onPhotoUnselectedListener = new PhotoUnselectedListener(this);
        this.photoAdapter.onSelectedMaxListener = new SelectedMaxListener(this);
        ((ImageView) findViewById(R.id.btn_cancel)).setOnClickListener(new CancelClickListener(this));
        ((ImageView) findViewById(R.id.btn_more)).setOnClickListener(new MoreClickListener(this));
        // If either permission is missing, both are requested together under code 110. Photos load
        // right away only when both are already granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 110);
        } else {
            new PhotoLoadTask(this).execute(new PhotoManager[]{new PhotoManager(this)});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cached bitmaps and drops the collections as the activity is destroyed.
        this.bitmapCache.clear();
        this.bitmapCache = null;
        this.bitmaps.clear();
        this.bitmaps = null;
    }

    void fetchBitmap(String path) {
        Log.d("Studio_MainActivity", "fetchBitmap: ");
        Target target = new CollageBitmapTarget(this, path);
        RequestCreator builder = Picasso.with(this).load("file:///" + path);
        // Each image is decoded at 300 by 300, cropped to fill, in RGB_565. At 2 bytes per pixel
        // that is 180,000 bytes per bitmap, against 360,000 for ARGB_8888, and the result has no
        // alpha channel.
        builder.resize(300, 300);
        builder.centerCrop();
        builder.config(Bitmap.Config.RGB_565);
        builder.into(target);
        // Kept until the load finishes, so the weakly held target survives until its callback.
        this.pendingLoads.add(target);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check guards the read of the second result, since an interrupted request
        // yields empty arrays. If either permission is denied, nothing loads and the grid stays
        // empty.
        if (requestCode == 110 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            new PhotoLoadTask(this).execute(new PhotoManager[]{new PhotoManager(this)});
        }
    }

    /**
     * A static class that holds the activity only through a WeakReference, so queued messages do
     * not keep a destroyed activity in memory.
     */
    public static class CollageHandler extends Handler {
        public WeakReference<ActivityCollage> activityRef;

        public CollageHandler(ActivityCollage activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message that outlives the collected activity has nothing left to act on.
            if (this.activityRef.get() == null) return;
            // Code 119 queues a PuzzleListRefresher on puzzleList's UI thread. Code 120 expects
            // msg.obj to be a String path and passes it to fetchBitmap. Any other code is ignored.
            if (msg.what == 119) {
                ActivityCollage activity = this.activityRef.get();
                activity.puzzleList.post(new PuzzleListRefresher(activity));
            } else if (msg.what == 120) {
                ActivityCollage activity = this.activityRef.get();
                activity.fetchBitmap((String) msg.obj);
            }
        }
    }
}
