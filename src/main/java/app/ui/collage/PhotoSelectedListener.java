/*
 * Records a photo picked in the grid and gets its bitmap into the activity's bitmaps list, either
 * at once from bitmapCache or later through a fetch asked for with a handler message.
 */
package app.ui.collage;

import android.graphics.Bitmap;

import app.photos.ui.adapter.PhotoAdapter;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;

/**
 * A picked photo: its bitmap is taken from the cache (refresh, 119) or fetched (120).
 */
public class PhotoSelectedListener implements PhotoAdapter.OnPhotoSelectedListener {
    public ActivityCollage activity;

    public PhotoSelectedListener(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected(String path, int position) {
        // The path is recorded before any fetch starts, so CollageBitmapTarget finds it in paths
        // and adds the bitmap when it arrives.
        activity.paths.add(path);
        Bitmap cached = activity.bitmapCache.get(path);
        if (cached != null) {
            activity.bitmaps.add(cached);
            activity.handler.sendEmptyMessage(119);
        } else {
            // On a cache miss the path travels as the message's obj, and bitmaps grows only when
            // that fetch ends.
            activity.handler.obtainMessage(120, path).sendToTarget();
        }
    }
}
