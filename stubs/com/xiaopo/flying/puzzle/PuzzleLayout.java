// Stands in for com.xiaopo.flying.puzzle.PuzzleLayout of the Puzzle library (xiaopo/flying):
// a layout of areas for n photos, and the layouts offered for a number of photos.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    /** One area per photo, as fractions (0..1) of the collage's width and height. */
    public List<RectF> areas = new ArrayList<>();

    /** For n photos, one layout per column count 1..n: rows of that many cells, the last row's cells widened to fill it. */
    public static List<PuzzleLayout> getLayouts(int n) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int cols = 1; cols <= n; cols++) {
            PuzzleLayout layout = new PuzzleLayout();
            int rows = (n + cols - 1) / cols;
            for (int i = 0; i < n; i++) {
                int row = i / cols;
                float inRow = row == rows - 1 ? n - row * cols : cols;
                int col = i % cols;
                layout.areas.add(new RectF(col / inRow, row / (float) rows, (col + 1) / inRow, (row + 1) / (float) rows));
            }
            layouts.add(layout);
        }
        return layouts;
    }
}
