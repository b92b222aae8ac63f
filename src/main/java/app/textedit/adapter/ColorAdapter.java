/*
 * Each colour becomes a plain square View, as tall and wide as the list's height. A tap stores the
 * colour in the editor's borderColor and passes it with the editor's currentOption to
 * applyTextColor. The context must be a Bird_ActivityEditor, because the click handler casts it.
 */
package app.textedit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

/** A row of colour swatches; a tap gives that colour to the current option of the text. */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public int[] colors;

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(context);
        // The parent's height is read when the holder is created. A list that has not been laid
        // out yet gives 0 × 0 swatches.
        swatch.setLayoutParams(new RecyclerView.LayoutParams(parent.getHeight(), parent.getHeight()));
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The lambda captures this colour, so a recycled swatch is rebound with the colour of its
        // new position.
        int color = colors[position];
        holder.itemView.setBackgroundColor(color);
        holder.itemView.setOnClickListener(v -> {
            Bird_ActivityEditor editor = (Bird_ActivityEditor) context;
            editor.borderColor = color;
            editor.applyTextColor(color, editor.currentOption);
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
