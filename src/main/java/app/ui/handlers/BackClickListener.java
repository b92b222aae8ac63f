/*
 * Routes a tap on the output screen's back view to ActivityOutput.onBackPressed, the same path as
 * the system back key.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;

/**
 * Handles the back button click on ActivityOutput.
 */
public class BackClickListener implements View.OnClickListener {
    public final ActivityOutput output;

    /**
     * The holder is accepted but not stored.
     */
    public BackClickListener(OutputViewHolder holder, ActivityOutput output) {
        this.output = output;
    }

    @Override
    public void onClick(View view) {
        output.onBackPressed();
    }
}
