/*
 * Binds the ActivityOutput screen. It finds the views in the window's decor view, stores the image
 * and title views back on the activity, and attaches one click listener to each action view.
 */
package app.ui.handlers;

import android.view.View;
import android.view.Window;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

public class OutputViewHolder {
    public View instagramView;
    public View facebookView;
    public View whatsappView;
    public View shareView;
    public View backView;

    public OutputViewHolder(ActivityOutput output) {
        Window window = output.getWindow();
        // Lookups go through the decor view, so the activity's content view must be set before
        // this constructor runs. Otherwise findViewById returns null and the setOnClickListener
        // calls throw.
        View view = window.getDecorView();
        output.imgout1 = view.findViewById(R.id.Imgoutput);
        backView = view.findViewById(R.id.Imgback);
        output.titleText = view.findViewById(R.id.TvTitle);

        backView.setOnClickListener(new BackClickListener(this, output));

        shareView = view.findViewById(R.id.Slshare);
        shareView.setOnClickListener(new ShareClickListener(this, output));

        whatsappView = view.findViewById(R.id.Slwhtsup);
        whatsappView.setOnClickListener(new WhatsAppShareClickListener(this, output));

        facebookView = view.findViewById(R.id.Slfb);
        facebookView.setOnClickListener(new FacebookShareClickListener(this, output));

        instagramView = view.findViewById(R.id.Slinsta);
        instagramView.setOnClickListener(new InstagramShareClickListener(this, output));
    }
}
