/*
 * Finds the eraser screen's views in the activity's window, stores most of them in the activity's
 * public fields, and attaches one click handler to each button. Each handler receives this binder
 * and the activity. The binder also keeps its own references to the eight buttons. The activity's
 * layout must already be inflated, by setContentView, before this constructor runs; otherwise
 * findViewById returns null and the first setOnClickListener call throws.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEraser;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_Touchview.BrushView;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Customview.TouchImageView;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

/**
 * Binds views and click listeners for {@link Bird_ActivityEraser}.
 */
public class EraserViewBinder {
    public View resetButton;
    public View zoomButton;
    public View saveButton;
    public View undoButton;
    public View redoButton;
    public View eraseButton;
    public View backButton;
    public View targetAreaButton;

    public EraserViewBinder(Bird_ActivityEraser eraser) {
        // Searching from the decor view covers the whole window, including the content view the
        // activity set.
        View decor = eraser.getWindow().getDecorView();

        eraser.imageViewContainer = (RelativeLayout) decor.findViewById(R.id.imageViewContainer);
        eraser.offsetSeekBar = (SeekBar) decor.findViewById(R.id.offsetSeekBar);
        // The chained assignment stores the same button in both the activity field and the binder
        // field.
        redoButton = eraser.redoButton = (ImageButton) decor.findViewById(R.id.redoBtn);
        redoButton.setOnClickListener(new EraserRedoClick(this, eraser));

        resetButton = eraser.resetButton = (ImageButton) decor.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(new EraserResetClick(this, eraser));
        // The save and back buttons are kept only in this binder, not in activity fields.
        ImageView ivSave = (ImageView) decor.findViewById(R.id.ivSave);
        saveButton = ivSave;
        saveButton.setOnClickListener(new EraserSaveClick(this, eraser));
        targetAreaButton = eraser.targetAreaButton = (ImageButton) decor.findViewById(R.id.targetAreaBtn);
        targetAreaButton.setOnClickListener(new EraserTargetAreaClick(this, eraser));
        // The threshold and width containers and their seek bars are only stored here; their
        // listeners are set elsewhere.
        eraser.thresholdContainer = (LinearLayout) decor.findViewById(R.id.thresholdcontainer);
        eraser.thresholdSeekBar = (SeekBar) decor.findViewById(R.id.thresholdSeekBar);
        eraser.topBar = (LinearLayout) decor.findViewById(R.id.topBar);
        undoButton = eraser.undoButton = (ImageButton) decor.findViewById(R.id.undoBtn);
        undoButton.setOnClickListener(new EraserUndoClick(this, eraser));
        eraser.widthContainer = (LinearLayout) decor.findViewById(R.id.widthcontainer);
        eraser.widthSeekBar = (SeekBar) decor.findViewById(R.id.widthSeekBar);
        zoomButton = eraser.zoomButton = (ImageButton) decor.findViewById(R.id.zoomBtn);
        zoomButton.setOnClickListener(new EraserZoomClick(this, eraser));
        eraser.bottomBar = (LinearLayout) decor.findViewById(R.id.bottomBar);
        LinearLayout bottomBar1 = (LinearLayout) decor.findViewById(R.id.bottomBar1);
        // The brush view and the drawing image view are stored with no listener attached here.
        eraser.brushContainingView = (BrushView) decor.findViewById(R.id.brushContainingView);
        eraser.drawingImageView = (TouchImageView) decor.findViewById(R.id.drawingImageView);
        eraseButton = eraser.eraseButton = (ImageButton) decor.findViewById(R.id.eraseBtn);
        eraseButton.setOnClickListener(new EraserEraseClick(this, eraser));
        ImageButton backbtn = (ImageButton) decor.findViewById(R.id.backbtn);
        backButton = backbtn;
        backbtn.setOnClickListener(new EraserBackClick(this, eraser));
    }
}
