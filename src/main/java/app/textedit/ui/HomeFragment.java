/*
 * Builds a composite in onCreateView: the shared photo sits inside one of the FRAMES shapes,
 * chosen by the "position" argument, over a blurred copy of the photo. next() writes the composite
 * back as the shared bitmap, shows an interstitial and starts a timer that runs AdWaitTask with
 * this fragment and the timer.
 */
package app.textedit.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Intertitial;

import java.util.Timer;

import app.data.AppState;
import app.ui.handlers.PipNextClick;

/**
 * The photo inside the PIP frame of the "position" argument, over a blurred copy of itself.
 */
public class HomeFragment extends Fragment {
    /** Frames: left, top, right, bottom as parts of the photo, then 1 for an oval, 0 for a rectangle. */
    public static final float[][] FRAMES = {
            {.15f, .15f, .85f, .85f, 0}, {.2f, .2f, .8f, .8f, 1},
            {.06f, .06f, .56f, .56f, 0}, {.4f, .4f, .94f, .94f, 1}};
    /**
     * Kept so next() can hand the composite on.
     */
    public Bitmap composite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_pip_home, container, false);
        // The "position" argument must index FRAMES (0 to 3), and AppState's bitmap must be set
        // before this view is created.
        composite = compose(AppState.getInstance().bitmap, FRAMES[getArguments().getInt("position")]);
        ((ImageView) view.findViewById(R.id.ivPip)).setImageBitmap(composite);
        view.findViewById(R.id.btnPipNext).setOnClickListener(new PipNextClick(this));
        return view;
    }

    /**
     * Takes the frame as fractions of the photo. For a 1600×1200 photo, the background is first
     * scaled down to 100×75.
     */
    public static Bitmap compose(Bitmap photo, float[] frame) {
        int w = photo.getWidth(), h = photo.getHeight();
        // Shrinking to a sixteenth and scaling back up with filtering blurs the background.
        Bitmap small = Bitmap.createScaledBitmap(photo, Math.max(1, w / 16), Math.max(1, h / 16), true);
        // copy gives a mutable ARGB_8888 bitmap, which a Canvas needs to draw into.
        Bitmap out = Bitmap.createScaledBitmap(small, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // For example, frame {.15, .15, .85, .85} on 1600×1200 gives the rectangle from (240, 180)
        // to (1360, 1020).
        RectF rect = new RectF(frame[0] * w, frame[1] * h, frame[2] * w, frame[3] * h);
        Path path = new Path();
        // A fifth value of 1 draws an oval; any other value draws a rectangle.
        if (frame[4] == 1) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
        canvas.save();
        // Clipping to the path keeps an oval frame's photo inside the oval, and the restore lifts
        // the clip before the border is drawn.
        canvas.clipPath(path);
        // The whole photo is scaled into the frame's rectangle, so frames smaller than the photo
        // show it shrunk.
        canvas.drawBitmap(photo, null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        // One-fiftieth of the shorter side, using integer division, with a floor of 2: 1200 gives
        // 24, and 80 gives 2.
        border.setStrokeWidth(Math.max(2, Math.min(w, h) / 50));
        canvas.drawPath(path, border);
        return out;
    }

    public void next() {
        // The composite becomes the shared bitmap before the ad is shown.
        AppState.getInstance().bitmap = composite;
        FB_Google_Intertitial.showInterstitial(getActivity());
        Timer timer = new Timer();
        // AdWaitTask runs at once and then every 3 ms, and it receives the timer.
        timer.scheduleAtFixedRate(new AdWaitTask(this, timer), 0, 3);
    }
}
