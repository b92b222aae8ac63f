/*
 * Shows the saved image files from a folder named after the app on external storage as a
 * two-column grid of thumbnails, newest first. loadFiles refills the shared files list, then
 * builds a FileAdapter over it and attaches it to recyclerView. The adapter reads files directly,
 * both for its item count and for each cell it binds. Each thumbnail loads through a FileProvider
 * content URI and gets click and long-click listeners that receive the adapter and the cell
 * position. While a preview is open, tracked by previewShown, the back button closes the preview
 * before it leaves the screen.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.handlers.FileLongClickListener;
import app.ui.handlers.MyFileViewBinding;
import app.ui.handlers.OutputLaunchClickListener;
import app.ui.models.CategoryItem;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MyFileActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<CategoryItem> files = new ArrayList<>();
    public FileAdapter adapter;
    public ImageView previewView;
    public boolean previewShown = false;

    /**
     * Clears files before refilling, so repeat calls replace the list rather than append to it.
     * listFiles returns null when the folder cannot be read; the length check then throws, the
     * outer catch takes it, and files is left empty.
     */
    public void loadFiles() {
        try {
            this.files.clear();
            // The path is the external storage root, then the app_name string, with a trailing
            // slash. mkdirs creates the folder on first run and just returns false when it already
            // exists.
            File dir = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append("/").append(getString(R.string.app_name)).append("/").toString());
            dir.mkdirs();
            File[] listFile = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    // The suffix test is case-sensitive: photo.jpg passes but photo.JPG does not.
                    return filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png");
                }
            });

            if (listFile.length > 0) {
                try {
                    // Arrays.asList is a view over listFile, so sorting it reorders the array
                    // itself, which the loop below then reads.
                    if (listFile.length > 1) {
                        // newest files first
                        Collections.sort(Arrays.asList(listFile), new Comparator<File>() {
                            public int compare(File file1, File file2) {
                                long modifyFile1 = file1.lastModified();
                                long modifyFile2 = file2.lastModified();
                                // Sorts by lastModified, newest first: if file1 changed at 2000
                                // and file2 at 1000, this returns -1 and file1 comes first.
                                if (modifyFile2 < modifyFile1) {
                                    return -1;
                                }
                                if (modifyFile2 > modifyFile1) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int count = listFile.length;
            int i = 0;
            while (i < count) {
                CategoryItem item = new CategoryItem();
                item.file = listFile[i];
                item.selected = false;
                this.files.add(item);
                i++;
            }
            // A new layout manager and adapter are set on every call, so the grid rebinds from the
            // refreshed list.
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            this.recyclerView.setHasFixedSize(true);
            this.adapter = new FileAdapter(this);
            this.recyclerView.setAdapter(this.adapter);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // While a preview is open, back only hides it and rebinds the grid; the activity stays
        // open until the next back press.
        if (this.previewShown) {
            this.previewShown = false;
            this.previewView.setVisibility(View.GONE);
            this.adapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        // Runs before loadFiles, which needs recyclerView already assigned. If recyclerView were
        // still null, loadFiles would end in its catch and the grid would show nothing.
        new MyFileViewBinding(this);
        loadFiles();
        FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_native_banner);
        if (Bits_HomeActivity.isNetworkConnected(MyFileActivity.this)) {
            FB_Google_Native_Banner.loadNativeBanner(MyFileActivity.this, google_native_banner, nativeAdLayout);
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
        public MyFileActivity activity = MyFileActivity.this;
        public LayoutInflater inflater;

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public FileViewHolder(View itemView) {
                super(itemView);
                this.thumbnail = (ImageView) itemView.findViewById(R.id.imgShape);
            }
        }

        public FileAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileViewHolder(this.inflater.inflate(R.layout.filelistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            try {
                // The authority is the package name plus .provider. getUriForFile throws for a
                // file outside the provider's configured paths; the catch absorbs that, and the
                // cell is left with no image and no listeners.
                Glide.with(MyFileActivity.this).load(FileProvider.getUriForFile(MyFileActivity.this, MyFileActivity.this.getPackageName() + ".provider", MyFileActivity.this.files.get(position).file)).into(holder.thumbnail);
                // The listeners keep a position and not a file, so they look the item up at click
                // time. A position goes stale if files changes without a rebind.
                holder.thumbnail.setOnClickListener(new OutputLaunchClickListener(this, position));
                holder.thumbnail.setOnLongClickListener(new FileLongClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return MyFileActivity.this.files.size();
        }
    }
}
