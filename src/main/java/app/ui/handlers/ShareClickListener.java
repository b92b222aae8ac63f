/*
 * Passes code "1" to ActivityOutput.shareImage on each tap. It keeps only the activity and ignores
 * the holder it is given.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;

public class ShareClickListener implements View.OnClickListener {
    public final ActivityOutput output;

    public ShareClickListener(OutputViewHolder holder, ActivityOutput output) {
        this.output = output;
    }

    @Override
    public void onClick(View view) {
        output.shareImage("1");
    }
}
