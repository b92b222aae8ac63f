/*
 * Passes code "2" to ActivityOutput.shareImage on each tap. The OutputViewHolder argument is not
 * stored, and shareImage decides what the code does.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;

public class WhatsAppShareClickListener implements View.OnClickListener {
    public final ActivityOutput output;

    public WhatsAppShareClickListener(OutputViewHolder holder, ActivityOutput output) {
        this.output = output;
    }

    @Override
    public void onClick(View view) {
        output.shareImage("2");
    }
}
