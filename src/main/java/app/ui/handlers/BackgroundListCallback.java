package app.ui.handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import app.data.AppState;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityListofBackground;

public class BackgroundListCallback implements AppState.ImageLoadListener {
    public final ActivityListofBackground activity;
    public BackgroundListCallback(ActivityListofBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResult(boolean result) {
        AppState.getInstance();
        // hideLoading() runs on every result, true or false, before the list is touched.
        AppState.hideLoading();
        // The list is only set up when the result flag is false
        if (!result) {
            // A single column, so each background takes a full row.
            activity.categoryList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.categoryList.setHasFixedSize(true);
            // CategoryAdapter is an inner class, so it is created through the activity instance.
            activity.categoryList.setAdapter(activity.new CategoryAdapter(activity, AppState.backgroundCategories));
        }
    }
}
