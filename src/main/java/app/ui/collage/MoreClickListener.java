/*
 * Builds one square collage from the activity's bitmaps and the static
 * ActivityCollage.puzzleLayout, which are paired by index, so the i-th picked photo fills the i-th
 * area. The image is written through ResourceStore, and only after that write succeeds does the
 * output screen open.
 */
package app.ui.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.Toast;

import app.textedit.data.ResourceStore;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import java.io.IOException;

/**
 * Draws the picked photos into the chosen layout's areas (centre-cropped), saves the collage and
 * opens the output screen on it.
 */
public class MoreClickListener implements View.OnClickListener {
    public ActivityCollage activity;

    public MoreClickListener(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Refuses unless a layout is chosen and it has exactly one area per picked bitmap, because
        // the loop below indexes both lists with the same i.
        if (ActivityCollage.puzzleLayout == null || ActivityCollage.puzzleLayout.areas.size() != activity.bitmaps.size()) {
            Toast.makeText(activity, R.string.collage_select_photos, Toast.LENGTH_SHORT).show();
            return;
        }
        // Area coordinates are taken as fractions of this side: on a 1080-pixel-wide screen an
        // area from 0 to 0.5 spans 540 pixels.
        int size = activity.screenWidth;
        Bitmap collage = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < activity.bitmaps.size(); i++) {
            Bitmap photo = activity.bitmaps.get(i);
            RectF area = ActivityCollage.puzzleLayout.areas.get(i);
            RectF dst = new RectF(area.left * size, area.top * size, area.right * size, area.bottom * size);
            // The larger ratio makes the photo cover the whole area. A 1000x500 photo in a 540x540
            // area gives max(0.54, 1.08) = 1.08.
            float scale = Math.max(dst.width() / photo.getWidth(), dst.height() / photo.getHeight());
            int w = (int) (dst.width() / scale), h = (int) (dst.height() / scale);
            // The source rectangle is the area's size in photo pixels, centred. Here that is 540 /
            // 1.08 = 500 by 500, left = (1000 - 500) / 2 = 250, top = 0, so the sides are cut off.
            int left = (photo.getWidth() - w) / 2, top = (photo.getHeight() - h) / 2;
            canvas.drawBitmap(photo, new Rect(left, top, left + w, top + h), dst, null);
        }
        try {
            ResourceStore.getInstance().save(activity, collage, true);
            activity.startActivity(new Intent(activity, ActivityOutput.class));
        } catch (IOException e) {
            // A failed save only prints the stack trace, and the output screen is not opened.
            e.printStackTrace();
        }
    }
}
