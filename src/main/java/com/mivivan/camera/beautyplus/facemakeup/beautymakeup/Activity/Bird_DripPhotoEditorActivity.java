/*
 * Shows the picked photo at once, then runs DripEffect.make on a new thread with progress and
 * activity handlers built from this activity. On the UI thread it stores the result in dripBitmap,
 * shows it, hides the progress bar and enables save. save stores dripBitmap through ResourceStore
 * and opens the output screen, or shows an alert when storing fails.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import java.io.IOException;

import app.data.AppState;
import app.textedit.data.ResourceStore;
import app.ui.handlers.DismissDialogClick;
import app.ui.handlers.DripActivityHolder;
import app.ui.handlers.DripProgressListener;
import app.ui.handlers.EmptyDialogListener;
import app.ui.handlers.FinishDialogClick;
import drip.DripEffect;

/**
 * Makes the picked photo drip (on a worker thread, its progress on the bar), shows it and saves it.
 */
public class Bird_DripPhotoEditorActivity extends AppCompatActivity {
    public ImageView imageView;
    public ProgressBar progressBar;
    public View saveButton;
    public Bitmap dripBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip_editor);
        imageView = findViewById(R.id.dripImage);
        progressBar = findViewById(R.id.dripProgress);
        saveButton = findViewById(R.id.dripSave);
        saveButton.setOnClickListener(v -> save());
        Bitmap photo = AppState.getInstance().bitmap;
        imageView.setImageBitmap(photo);
        DripEffect effect = new DripEffect(new DripProgressListener(this), new DripActivityHolder(this));
        // The effect runs off the main thread so the screen stays responsive; views are changed
        // only inside runOnUiThread.
        new Thread(() -> {
            Bitmap made = effect.make(photo);
            runOnUiThread(() -> {
                dripBitmap = made;
                imageView.setImageBitmap(made);
                progressBar.setVisibility(View.GONE);
                // dripBitmap stays null until this callback, which is also where the save button
                // is enabled.
                saveButton.setEnabled(true);
            });
        }).start();
    }

    public void save() {
        try {
            ResourceStore.getInstance().save(this, dripBitmap, true);
            startActivity(new Intent(this, ActivityOutput.class));
        } catch (IOException e) {
            new AlertDialog.Builder(this).setMessage(R.string.effect_save_failed)
                    .setPositiveButton(android.R.string.ok, new EmptyDialogListener(this)).show();
        }
    }

    @Override
    public void onBackPressed() {
        // A new exit dialog is built on each back press; super is not called, so leaving happens
        // only through the yes button's handler.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_drip_exit);
        dialog.findViewById(R.id.dripNo).setOnClickListener(new DismissDialogClick(this, dialog));
        dialog.findViewById(R.id.dripYes).setOnClickListener(new FinishDialogClick(this, dialog));
        dialog.show();
    }
}
