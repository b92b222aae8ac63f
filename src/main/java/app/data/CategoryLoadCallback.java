/*
 * Parses the server's JSON array into CategoryItem objects and appends them to the chosen shared
 * list. It then reports flag[0] to AppState.loadListener. Any failure while parsing goes down the
 * same path as a network failure.
 */
package app.data;

import android.content.Context;
import android.widget.Toast;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import app.model.CategoryItem;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the background categories from the content server's answer, then reports flag[0] to
 * AppState.loadListener. A failure closes the loading dialog and tells the user.
 */
public class CategoryLoadCallback implements Callback<ResponseBody> {
    /**
     * Read only after a successful parse, so a value written into this array after construction is
     * the one reported.
     */
    public final boolean[] flag;
    /**
     * Defaults to the background list; a subclass may point it at another list in its constructor.
     * Items are appended, and the list is not cleared first.
     */
    public ArrayList<CategoryItem> categories = AppState.backgroundCategories;

    public CategoryLoadCallback(boolean[] flag) {
        this.flag = flag;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // An unsuccessful HTTP answer has a null body, so the NullPointerException, like bad
            // JSON or a missing key, is caught below. Items added before the error stay in the
            // list.
            JSONArray array = new JSONArray(response.body().string());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CategoryItem item = new CategoryItem();
                item.name = object.getString("name");
                item.newFlag = object.getString("new");
                item.images = object.getJSONArray("images").toString();
                categories.add(item);
            }
        } catch (Exception e) {
            onFailure(call, e);
            return;
        }
        // Reached only when every element parsed. AppState.loadListener must have been set by
        // then.
        AppState.loadListener.onLoadResult(flag[0]);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Needs a loading dialog to be shown. Its context is read before hideLoading sets the
        // dialog to null.
        Context context = AppState.loadingDialog.getContext();
        AppState.hideLoading();
        Toast.makeText(context, R.string.content_unavailable, Toast.LENGTH_LONG).show();
    }
}
