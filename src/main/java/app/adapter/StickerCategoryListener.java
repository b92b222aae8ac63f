/*
 * Binds a list of image urls to a grid of thumbnail cells. Each cell is inflated from
 * listitem_thumbnail and loaded with Glide. On each bind, the cell gets a StickerItemClickListener
 * that holds this adapter and the cell's position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import app.ui.handlers.StickerItemClickListener;

import java.util.ArrayList;

/**
 * A grid of thumbnails; a tap hands the thumbnail's url to the context, an
 * OnStickerSelectedListener.
 */
public class StickerCategoryListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> urls;

    public interface OnStickerSelectedListener {
        void onStickerSelected(String url);
    }

    public StickerCategoryListener(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract
        // and the cell needs no extra fields.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_thumbnail, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs the root view of listitem_thumbnail to be an ImageView.
        Glide.with(context).load(urls.get(position)).into((ImageView) holder.itemView);
        // The click listener is replaced on every bind, so a recycled cell reports its current
        // position and not the one it was first bound to.
        holder.itemView.setOnClickListener(new StickerItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }
}
