/*
 * Takes each photo the Picasso loader delivers for one path and folds it into state owned by
 * ActivityCollage: the pending loads, the bitmap cache, the picked bitmaps and the handler that
 * refreshes the screen.
 */
package app.ui.collage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Receives a fetched photo: caches it, adds it to the collage if still picked, refreshes (119).
 */
public class CollageBitmapTarget implements Target {
    public ActivityCollage activity;
    public String path;

    public CollageBitmapTarget(ActivityCollage activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (activity.isDestroyed()) {
            return; // onDestroy has dropped the lists
        }
        // Removed from pendingLoads on success and on failure alike, so a finished fetch does not
        // stay listed as pending.
        activity.pendingLoads.remove(this);
        activity.bitmapCache.put(path, bitmap);
        // The bitmap is cached even if the path was unpicked while loading, but only a path still
        // in paths puts it into bitmaps.
        if (activity.paths.contains(path)) {
            activity.bitmaps.add(bitmap);
        }
        // Message 119 is sent after every successful fetch, including one for a photo no longer
        // picked.
        activity.handler.sendEmptyMessage(119);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        activity.pendingLoads.remove(this);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
