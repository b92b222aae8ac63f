package app.textedit.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The text tools' fonts and colours, and the saved image that ActivityOutput shows.
 */
public class ResourceStore {
    public static ResourceStore instance;
    public static int[] colors = {0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E};

    public File file;

    public static ResourceStore getInstance() {
        if (instance == null) {
            instance = new ResourceStore();
        }
        return instance;
    }

    /**
     * The font files shipped in assets/fonts, as paths that Typeface.createFromAsset takes.
     */
    public String[] getFontNames(Activity activity) {
        try {
            String[] names = activity.getAssets().list("fonts");
            for (int i = 0; i < names.length; i++) {
                names[i] = "fonts/" + names[i];
            }
            return names;
        } catch (IOException e) {
            return new String[0];
        }
    }

    /**
     * Writes the bitmap into the app folder as a .png or .jpg and makes it the output file.
     */
    public File save(Context context, Bitmap bitmap, boolean png) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        dir.mkdirs();
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, stream);
        }
        this.file = out;
        return out;
    }
}
