/*
 * Closes the collage screen when its control is tapped, by finishing the activity it was given at
 * construction.
 */
package app.ui.collage;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;

public class CancelClickListener implements View.OnClickListener {
    public ActivityCollage activity;

    public CancelClickListener(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
