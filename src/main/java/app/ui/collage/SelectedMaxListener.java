/*
 * Called by the photo adapter once its pick limit is reached, and shows a short toast naming that
 * limit.
 */
package app.ui.collage;

import android.widget.Toast;

import app.photos.ui.adapter.PhotoAdapter;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

/**
 * Tells the user that no more photos can be picked.
 */
public class SelectedMaxListener implements PhotoAdapter.OnSelectedMaxListener {
    public ActivityCollage activity;

    public SelectedMaxListener(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedMax() {
        // maxCount fills the format argument of collage_max_photos, so the message follows the
        // adapter's current limit.
        Toast.makeText(activity, activity.getString(R.string.collage_max_photos, activity.photoAdapter.maxCount), Toast.LENGTH_SHORT).show();
    }
}
