/*
 * Stores the tapped layout and its row in ActivityCollage's static fields, which MoreClickListener
 * and PuzzleAdapter read.
 */
package app.ui.collage;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;
import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Makes the tapped layout the collage's layout.
 */
public class PuzzleItemClickListener implements PuzzleAdapter.OnItemClickListener {
    public ActivityCollage activity;

    public PuzzleItemClickListener(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PuzzleLayout layout, int position) {
        ActivityCollage.puzzleLayout = layout;
        ActivityCollage.selectedIndex = position;
        // Rebinds every row so the highlight moves from the old choice to the new one.
        activity.puzzleAdapter.notifyDataSetChanged();
    }
}
