/*
 * Shows a sample string in each font and, on a tap, sets that font on the editor's selected
 * TextSticker. Each entry of fonts must be an asset path that Typeface.createFromAsset accepts.
 * The context must be a Bird_ActivityEditor, because the tap handler casts it.
 */
package app.textedit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import app.sticker.TextSticker;

/** The sample text in each font of assets/fonts; a tap sets that font on the selected text. */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String[] fonts;
    public String sample;

    public FontAdapter(Context context, String[] fonts, String sample) {
        this.context = context;
        this.fonts = fonts;
        this.sample = sample;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_font, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The typeface is loaded from assets again on every bind, and a missing file throws here.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fonts[position]);
        // The root of listitem_font must be a TextView.
        TextView view = (TextView) holder.itemView;
        view.setText(sample);
        view.setTypeface(typeface);
        view.setOnClickListener(v -> {
            Bird_ActivityEditor editor = (Bird_ActivityEditor) context;
            // With no text selected, the tap does nothing.
            TextSticker sticker = editor.selectedText();
            if (sticker != null) {
                sticker.typeface = typeface;
                // update() must follow the font change because the sticker's width and height come
                // from the new layout. invalidate then redraws it.
                sticker.update();
                editor.stickerView.invalidate();
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
