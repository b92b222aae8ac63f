/*
 * Lists the file paths of all images in MediaStore's external table. It reads only the DATA
 * column, ordered by DATE_ADDED descending.
 */
package app.photos;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's photos, as file paths from MediaStore, newest first.
 */
public class PhotoManager {
    public Context context;

    public PhotoManager(Context context) {
        this.context = context;
    }

    public List<String> getAllPhotos() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The resolver may return null, and then the list comes back empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Index 0 is DATA, the only column in the projection.
                paths.add(cursor.getString(0));
            }
            // Closed only after every row has been read.
            cursor.close();
        }
        return paths;
    }
}
