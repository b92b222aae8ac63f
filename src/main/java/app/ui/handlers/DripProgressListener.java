package app.ui.handlers;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;

import drip.ProgressCallback;

// Progress listener for Bird_DripPhotoEditorActivity that shows each update on its progress bar.
public class DripProgressListener implements ProgressCallback {
    public final Bird_DripPhotoEditorActivity activity;
    public DripProgressListener(Bird_DripPhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.progressBar.setProgress(progress);
    }
}
