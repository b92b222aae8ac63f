/*
 * Starts a download of the tapped background image. Each list item gets its own listener, and its
 * position selects the URL from the adapter's imageUrls.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityListofBackground;

public class BackgroundItemClickListener implements View.OnClickListener {
    public final ActivityListofBackground.ImageAdapter owner;
    public final int position;

    public BackgroundItemClickListener(ActivityListofBackground.ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Built through owner.activity because DownloadImageTask is an inner class of the
            // activity. Any failure, such as a stale position, is only printed.
            owner.activity.new DownloadImageTask(null)
                    .execute(owner.imageUrls.get(position));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
