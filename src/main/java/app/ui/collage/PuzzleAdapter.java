/*
 * Shows whatever list refreshData was last given, drawing a fresh 100x100 preview of each layout's
 * areas on every bind. Taps go to onItemClickListener, which must be set before any row is tapped.
 */
package app.ui.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityCollage;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of the layouts for the number of picked photos, each drawn as its areas; the chosen one
 * on a coloured ground.
 */
public class PuzzleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener onItemClickListener;
    public List<PuzzleLayout> layouts = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout, int position);
    }

    public void refreshData(List<PuzzleLayout> layouts) {
        // Keeps the caller's list itself rather than a copy, and rebinds every row.
        this.layouts = layouts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        // A new preview bitmap is created on each bind, with area fractions mapped onto 0..100
        // pixels.
        Bitmap preview = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        // The highlight is read from the static ActivityCollage.selectedIndex, so a changed choice
        // shows only after the adapter is notified.
        canvas.drawColor(position == ActivityCollage.selectedIndex ? 0xFFFF4081 : Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        for (RectF a : layout.areas) {
            // Each area is inset 4 pixels on every side, so neighbours show an 8-pixel gap: an
            // area from 0 to 0.5 is drawn from 4 to 46.
            canvas.drawRect(a.left * 100 + 4, a.top * 100 + 4, a.right * 100 - 4, a.bottom * 100 - 4, paint);
        }
        ((ImageView) holder.itemView).setImageBitmap(preview);
        // The lambda passes the layout and position captured at bind time, and it throws if
        // onItemClickListener was never set.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(layout, position));
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}
