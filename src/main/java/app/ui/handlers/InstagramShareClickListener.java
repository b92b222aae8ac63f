/*
 * Passes code "4" to ActivityOutput.shareImage on each tap. The holder argument is ignored and
 * only the activity is kept.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;

public class InstagramShareClickListener implements View.OnClickListener {
    public final ActivityOutput output;

    public InstagramShareClickListener(OutputViewHolder holder, ActivityOutput output) {
        this.output = output;
    }

    @Override
    public void onClick(View view) {
        output.shareImage("4");
    }
}
