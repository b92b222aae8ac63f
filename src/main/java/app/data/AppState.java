package app.data;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.MyApplication;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import app.model.CategoryItem;

import java.io.IOException;
import java.util.ArrayList;

/**
 * State shared by the screens: the photo being edited, the picked and cropped Uris, the cached
 * content lists and the one loading dialog.
 */
public class AppState {
    public static AppState instance;
    public static Uri imageUri;
    public static Uri croppedUri;
    public static ArrayList<CategoryItem> backgroundCategories = new ArrayList<>();
    public static ArrayList<CategoryItem> stickerCategories = new ArrayList<>();
    public static ArrayList<CategoryItem> emojiList = new ArrayList<>();
    public static ImageLoadListener loadListener;
    public static ProgressDialog loadingDialog;

    public Bitmap bitmap;

    public interface ImageLoadListener {
        void onLoadResult(boolean result);
    }

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public static void showLoading(Activity activity) {
        hideLoading();
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.please_wait));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Decodes the image at path into the shared bitmap and reports whether it decoded.
     */
    public static void loadImage(ImageLoadListener listener, String path, Activity activity) {
        showLoading(activity);
        Bitmap decoded = BitmapFactory.decodeFile(path);
        getInstance().bitmap = decoded;
        listener.onLoadResult(decoded != null);
    }

    /**
     * Fills emojiList once from the folders of assets/emoji, one category a folder (some asset
     * managers list the folders' files with their folder instead of the folders).
     */
    public static void prepareEmojis() {
        if (!emojiList.isEmpty()) {
            return;
        }
        try {
            android.content.res.AssetManager assets = MyApplication.instance.getAssets();
            java.util.Set<String> categories = new java.util.LinkedHashSet<>();
            for (String entry : assets.list("emoji")) {
                categories.add(entry.split("/")[0]);
            }
            for (String category : categories) {
                org.json.JSONArray images = new org.json.JSONArray();
                for (String file : assets.list("emoji/" + category)) {
                    images.put(new org.json.JSONObject().put("url", "file:///android_asset/emoji/" + category + "/" + file));
                }
                CategoryItem item = new CategoryItem();
                item.name = category;
                item.newFlag = "0";
                item.images = images.toString();
                emojiList.add(item);
            }
        } catch (IOException | org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
