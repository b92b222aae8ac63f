package app.ui.handlers;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;

import drip.ProgressCallback;

// Progress listener for Bird_DripPhotoEditorActivity that ignores every update.
public class DripProgressListener implements ProgressCallback {
    /**
     * The activity argument is not stored, so this listener keeps no reference to it.
     */
    public DripProgressListener(Bird_DripPhotoEditorActivity activity) {
    }

    @Override
    public void onProgress(int progress) {
    }
}
