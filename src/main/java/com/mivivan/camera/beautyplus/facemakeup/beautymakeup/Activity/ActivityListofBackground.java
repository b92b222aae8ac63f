/*
 * Lists background images grouped by category and hands a chosen image on for cropping and
 * editing. Categories come from the shared AppState list. On the first visit that list is fetched
 * through ApiService, and later visits build the list straight from the cache. Each category row
 * holds its own horizontal ImageAdapter over that category's image URLs. DownloadImageTask saves
 * one image to a fixed temp file and, once the media scan finishes, hands it to
 * CropLaunchListener. The crop result returns through onActivityResult, which stores the cropped
 * URI in AppState, waits on an interstitial and opens Bird_ActivityBackgroundEditor.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;

import app.ui.handlers.BackgroundItemClickListener;
import app.ui.handlers.BackgroundListCallback;
import app.ui.handlers.CropLaunchListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.model.CategoryItem;
import app.data.AppState;
import app.data.CategoryLoadCallback;
import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityListofBackground extends AppCompatActivity {
    public RecyclerView categoryList;
    /**
     * Shared state. DownloadImageTask sets it to the downloaded file, or to null when the download
     * throws. onActivityResult deletes it after a successful crop.
     */
    public File tempFile;

    /**
     * One row per CategoryItem. Each bind builds a fresh ImageAdapter for that row's images, so a
     * recycled row never shows the previous category's images unless parsing fails.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public ArrayList<CategoryItem> categories;
        public Context context;
        public LayoutInflater inflater;

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public TextView catName;
            public RecyclerView imagesList;
            public TextView newLabel;

            public CategoryViewHolder(View view, BackgroundListCallback backgroundListCallback) {
                super(view);
                this.catName = (TextView) view.findViewById(R.id.tvCatName);
                this.imagesList = (RecyclerView) view.findViewById(R.id.Rvimg);
                this.newLabel = (TextView) view.findViewById(R.id.lblnew);
            }
        }

        public CategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.categories = categories;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new CategoryViewHolder(this.inflater.inflate(R.layout.listitem_img, viewGroup, false), null);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
            StringBuilder sb = new StringBuilder();
            // Only the first letter is upper-cased, so "nature" shows as "Nature". An empty name
            // makes substring throw here, and that exception is not caught in this method.
            sb.append(this.categories.get(position).name.substring(0, 1).toUpperCase());
            sb.append(this.categories.get(position).name.substring(1));
            categoryViewHolder.catName.setText(sb.toString());
            // Only the exact string "1" shows the new label, and any other value hides it. Both
            // branches are needed because rows are recycled and may arrive with the label visible.
            if (this.categories.get(position).newFlag.equals("1")) {
                categoryViewHolder.newLabel.setVisibility(View.VISIBLE);
            } else {
                categoryViewHolder.newLabel.setVisibility(View.GONE);
            }
            ArrayList arrayList = new ArrayList();
            try {
                // images holds a JSON array of objects, each with a "url" key. If parsing fails,
                // the error is only logged and the inner list keeps whatever adapter an earlier
                // bind of this recycled row set.
                JSONArray jSONArray = new JSONArray(this.categories.get(position).images);
                for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                    arrayList.add(jSONArray.getJSONObject(i3).getString("url"));
                }
                // Shuffling happens on every bind, so a category shows its images in a new order
                // each time its row scrolls back into view.
                Collections.shuffle(arrayList);
                categoryViewHolder.imagesList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                categoryViewHolder.imagesList.setHasFixedSize(true);
                categoryViewHolder.imagesList.setAdapter(new ImageAdapter(this.context, arrayList));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return this.categories.size();
        }
    }

    /**
     * Downloads the URL given as the first argument on a background thread and reports percent
     * progress. The loading indicator stays up from onPreExecute until onPostExecute.
     */
    public class DownloadImageTask extends AsyncTask<String, Integer, String> {
        public ActivityListofBackground activity = ActivityListofBackground.this;
        public DownloadImageTask(BackgroundListCallback backgroundListCallback) {
        }

        @Override
        public String doInBackground(String... strArr) {
            // Any failure is swallowed and null is returned, the same as on success, so
            // onPostExecute runs either way; a failure drops tempFile, so no earlier or partial
            // download is cropped.
            try {
                URL url = new URL(strArr[0]);
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                int contentLength = openConnection.getContentLength();
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());
                // Every download writes to the same Share Images/sent/tempImg.jpg path on external
                // storage, so each one overwrites the last.
                File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(File.separator).append("Share Images").append(File.separator).append("sent").append(File.separator).toString());
                file.mkdirs();
                ActivityListofBackground.this.tempFile = new File(file, "tempImg.jpg");
                FileOutputStream fileOutputStream = new FileOutputStream(ActivityListofBackground.this.tempFile);
                byte[] bArr = new byte[1024];
                long j2 = 0;
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read != -1) {
                        j2 += (long) read;
                        // Progress is bytes read so far over the reported length, as a percentage.
                        // For example, 2048 of 8192 bytes gives 204800 / 8192 = 25. A reported
                        // length of 0 makes the long division throw, and the catch below then sets
                        // tempFile to null.
                        publishProgress(new Integer[]{Integer.valueOf((int) ((100 * j2) / ((long) contentLength)))});
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        return null;
                    }
                }
            } catch (Exception e2) {
                ActivityListofBackground.this.tempFile = null;
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            // If the download failed, tempFile is null and the exception here is caught after
            // loading is already hidden.
            try {
                AppState.getInstance();
                AppState.hideLoading();
                // scanFile calls the CropLaunchListener back once the media scanner has indexed
                // tempFile. The listener is built around this task.
                MediaScannerConnection.scanFile(ActivityListofBackground.this, new String[]{ActivityListofBackground.this.tempFile.getAbsolutePath()}, null, new CropLaunchListener(this));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppState.getInstance();
            // Loading is shown before the download starts and is hidden only in onPostExecute,
            // whether or not the download worked.
            AppState.showLoading(ActivityListofBackground.this);
        }
    }

    /**
     * Horizontal list of one category's image URLs. Every item also shows the current AppState
     * bitmap in its crop-icon view.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        public ActivityListofBackground activity = ActivityListofBackground.this;
        public LayoutInflater inflater;
        public Context context;
        public ArrayList<String> imageUrls;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView cropIcon;
            public ImageView image;

            public ImageViewHolder(View view, BackgroundListCallback backgroundListCallback) {
                super(view);
                this.image = (ImageView) view.findViewById(R.id.imgShape);
                this.cropIcon = (ImageView) view.findViewById(R.id.imgcrop);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            }
        }

        public ImageAdapter(Context context, ArrayList<String> imageUrls) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ImageViewHolder(this.inflater.inflate(R.layout.listitem_catimg, viewGroup, false), null);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
            Glide.with(this.context).load(this.imageUrls.get(position)).into(imageViewHolder.image);
            // skipMemoryCache keeps Glide from reusing an in-memory copy, so each bind shows the
            // bitmap AppState holds at that moment.
            Glide.with(this.context).load(AppState.getInstance().bitmap).skipMemoryCache(true).into(imageViewHolder.cropIcon);
            // The position is captured at bind time. A new listener is attached on every bind, so
            // a recycled view never keeps an old position.
            imageViewHolder.image.setOnClickListener(new BackgroundItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.imageUrls.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 69 with RESULT_OK counts as a finished crop. The output URI is read
        // from the crop library's output extra.
        if (resultCode == RESULT_OK && requestCode == 69) {
            try {
                Uri uri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                AppState.getInstance();
                // The cropped URI is passed on through shared AppState, not through the intent
                // that later starts the editor.
                AppState.croppedUri = uri;
                FB_Google_Intertitial.showInterstitial(this);
                final Timer timer = new Timer();
                // Every 3 ms the task checks the interstitial flags. It opens the editor at once
                // if no ad is shown, or after the ad is dismissed, resetting both flags to false
                // and cancelling the timer first.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.shown) {
                            if (FB_Google_Intertitial.dismissed) {
                                Log.e("jjjjjjjjjjjj", "" + FB_Google_Intertitial.dismissed);
                                FB_Google_Intertitial.dismissed = false;
                                FB_Google_Intertitial.shown = false;
                                timer.cancel();
                                ActivityListofBackground.this.startActivity(new Intent(ActivityListofBackground.this, Bird_ActivityBackgroundEditor.class));
                                return;
                            }
                            Log.e("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.dismissed);
                            return;
                        }
                        FB_Google_Intertitial.dismissed = false;
                        FB_Google_Intertitial.shown = false;
                        timer.cancel();
                        ActivityListofBackground.this.startActivity(new Intent(ActivityListofBackground.this, Bird_ActivityBackgroundEditor.class));
                    }
                }, 0, 3);
                // The activity returns RESULT_OK and finishes right after scheduling the timer,
                // without waiting for it. The editor is then started from the timer thread, with
                // this finishing activity as its context.
                setResult(RESULT_OK, new Intent());
                finish();
                try {
                    // A null tempFile, left by a failed download, throws here. The inner catch
                    // logs it.
                    if (this.tempFile.exists()) {
                        this.tempFile.delete();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else if (resultCode == 96) {
            Throwable error = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_listof_images);
        if (Bits_HomeActivity.isNetworkConnected(this)) {
            FB_Google_Native_Banner.loadNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        this.categoryList = (RecyclerView) getWindow().getDecorView().findViewById(R.id.Rvcategory);
        AppState.getInstance();
        AppState.showLoading(this);
        // On the first visit the list is fetched. loadListener is set to a BackgroundListCallback
        // for this activity before the request is enqueued, and the loading indicator is left
        // showing.
        if (AppState.backgroundCategories.size() == 0) {
            AppState.loadListener = new BackgroundListCallback(this);
            if (AppState.backgroundCategories.size() <= 0) {
                // The one-element boolean array gives CategoryLoadCallback a mutable flag that
                // starts at false.
                ApiClient.getClient().create(ApiService.class).getBackgrounds("https://content.example/photo-editor/Images/images-api.php", "YOUR_IMAGES_API_KEY").enqueue(new CategoryLoadCallback(new boolean[]{false}));
            }
        } else {
            AppState.getInstance();
            AppState.hideLoading();
            // With a one-column grid, category rows stack vertically.
            this.categoryList.setLayoutManager(new GridLayoutManager(this, 1));
            this.categoryList.setHasFixedSize(true);
            this.categoryList.setAdapter(new CategoryAdapter(this, AppState.backgroundCategories));
        }
        // Nested scrolling is turned off for the category list, so it does not pass its scroll
        // deltas to a nested-scrolling parent.
        this.categoryList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // always throws a NullPointerException, which is only logged
            throw null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
