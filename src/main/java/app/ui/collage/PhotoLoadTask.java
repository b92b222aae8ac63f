package app.ui.collage;

import android.os.AsyncTask;

import app.photos.PhotoManager;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;

import java.util.List;

/**
 * Reads the device's photos off the main thread and fills the collage grid with them.
 */
public class PhotoLoadTask extends AsyncTask<PhotoManager, Void, List<String>> {
    public ActivityCollage activity;

    public PhotoLoadTask(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    protected List<String> doInBackground(PhotoManager... managers) {
        return managers[0].getAllPhotos();
    }

    @Override
    protected void onPostExecute(List<String> photos) {
        activity.photoAdapter.refreshData(photos);
    }
}
