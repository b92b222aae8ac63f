/*
 * Does all the compositing once in onCreate: the background file is decoded into a mutable copy
 * and the photo is drawn onto it. The result is kept in composite so saveImage writes exactly what
 * is shown.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import app.data.AppState;
import app.textedit.data.ResourceStore;

import java.io.IOException;

/**
 * The picked photo (AppState bitmap), fitted and centred over the cropped background
 * (AppState.croppedUri); the save control writes the composite and opens ActivityOutput.
 */
public class Bird_ActivityBackgroundEditor extends AppCompatActivity {
    public Bitmap composite;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_background_editor);
        this.imageView = (ImageView) findViewById(R.id.imgComposite);
        Bitmap photo = AppState.getInstance().bitmap;
        // Passing true to copy makes the decoded background mutable, which drawing on it through a
        // Canvas needs.
        this.composite = BitmapFactory.decodeFile(AppState.croppedUri.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        // The smaller ratio fits the whole photo inside the background. A 400x800 photo on a
        // 1000x1000 background scales by min(2.5, 1.25) = 1.25 to 500x1000.
        float scale = Math.min((float) composite.getWidth() / photo.getWidth(), (float) composite.getHeight() / photo.getHeight());
        RectF rect = new RectF(0, 0, photo.getWidth() * scale, photo.getHeight() * scale);
        // Centres the fitted rectangle; in that example it moves 250 right and 0 down, leaving the
        // background visible at the sides.
        rect.offset((composite.getWidth() - rect.width()) / 2, (composite.getHeight() - rect.height()) / 2);
        // Bitmap filtering smooths the scaled photo, and a null source rectangle draws the whole
        // photo.
        new Canvas(composite).drawBitmap(photo, null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
        this.imageView.setImageBitmap(composite);
    }

    public void saveImage(View view) {
        try {
            // The third argument is false here, while the other savers shown pass true; the output
            // screen opens only once the write returns.
            ResourceStore.getInstance().save(this, composite, false);
            startActivity(new Intent(this, ActivityOutput.class));
        } catch (IOException e) {
            Toast.makeText(this, R.string.content_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
