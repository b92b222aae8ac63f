/*
 * Stand-in for uCrop's UCropActivity (com.yalantis:ucrop): shows the image of the extra
 * com.yalantis.ucrop.InputUri; its "Crop" control writes the centred square of it as a PNG to
 * com.yalantis.ucrop.OutputUri and returns RESULT_OK with that Uri. Back returns RESULT_CANCELED.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop's screen, it offers no gestures, toolbar or aspect-ratio controls and reads no crop
 * options from the intent.
 */
public class UCropActivity extends Activity {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra(EXTRA_INPUT_URI))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button crop = new Button(this);
        crop.setId(android.R.id.button1);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        layout.addView(crop);
        layout.addView(image);
        setContentView(layout);
    }

    public void crop() {
        Uri output = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Cuts a fixed centred square rather than a user-chosen area, e.g. 400x300 gives side 300
        // at offset (50, 0).
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
