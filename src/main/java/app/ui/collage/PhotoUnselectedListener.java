package app.ui.collage;

import app.photos.ui.adapter.PhotoAdapter;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;

/**
 * An unpicked photo leaves the collage; its bitmap stays cached for a later pick.
 */
public class PhotoUnselectedListener implements PhotoAdapter.OnPhotoUnselectedListener {
    public ActivityCollage activity;

    public PhotoUnselectedListener(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoUnselected(String path, int position) {
        activity.paths.remove(path);
        activity.bitmaps.remove(activity.bitmapCache.get(path));
        activity.handler.sendEmptyMessage(119);
    }
}
