/*
 * On a tap, hands the eraser activity's working bitmap to ResourceStore and then moves on to the
 * output screen.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.textedit.data.ResourceStore;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;

import java.io.IOException;

/**
 * Saves the erased image as a PNG (erased parts transparent) and opens it in ActivityOutput.
 */
public class EraserSaveClick implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserSaveClick(EraserViewBinder binder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        try {
            ResourceStore.getInstance().save(eraser, eraser.bitmap, true);
            // Started only after save returns, so a failed write never opens the output screen.
            eraser.startActivity(new Intent(eraser, ActivityOutput.class));
        } catch (IOException e) {
            // A failed write shows the exception's message as a toast and leaves the user on the
            // eraser screen.
            Toast.makeText(eraser, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
