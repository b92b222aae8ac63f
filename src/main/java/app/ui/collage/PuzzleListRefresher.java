/*
 * Asks PuzzleLayout for the layouts matching how many bitmaps the activity holds, resets the
 * choice to row 0 and hands the list to the strip.
 */
package app.ui.collage;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.List;

/**
 * Offers the layouts for the number of fetched photos, the first one chosen.
 */
public class PuzzleListRefresher implements Runnable {
    public ActivityCollage activity;

    public PuzzleListRefresher(ActivityCollage activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<PuzzleLayout> layouts = PuzzleLayout.getLayouts(activity.bitmaps.size());
        ActivityCollage.selectedIndex = 0;
        // With no layout for that count, puzzleLayout becomes null, which MoreClickListener treats
        // as no choice.
        ActivityCollage.puzzleLayout = layouts.isEmpty() ? null : layouts.get(0);
        activity.puzzleAdapter.refreshData(layouts);
    }
}
