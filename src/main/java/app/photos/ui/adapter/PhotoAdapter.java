/*
 * Shows photo paths as cells loaded by Picasso and keeps the selection by path in selectedPhotos.
 * A tap toggles that path, calls the matching listener and redraws the cell. All three listeners
 * are called without null checks, so they must be set before the first tap. With maxCount at its
 * default of 0, every new selection hits the limit.
 */
package app.photos.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of photo paths; a tap selects or unselects a photo, up to maxCount, and selected photos
 * carry the selectedShadowRes drawable on top.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int maxCount;
    public int selectedShadowRes;
    public OnPhotoSelectedListener onPhotoSelectedListener;
    public OnPhotoUnselectedListener onPhotoUnselectedListener;
    public OnSelectedMaxListener onSelectedMaxListener;
    /**
     * refreshData replaces this list but keeps selectedPhotos, so selected paths that are still
     * listed stay marked.
     */
    public List<String> photos = new ArrayList<>();
    public List<String> selectedPhotos = new ArrayList<>();

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(String path, int position);
    }

    public interface OnPhotoUnselectedListener {
        void onPhotoUnselected(String path, int position);
    }

    public interface OnSelectedMaxListener {
        void onSelectedMax();
    }

    public void refreshData(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = photos.get(position);
        // The cell's root must be a FrameLayout whose first child is the ImageView.
        FrameLayout cell = (FrameLayout) holder.itemView;
        // Photos are decoded at 200×200 and centre-cropped, whatever their size on disk.
        Picasso.with(cell.getContext()).load(new File(path)).resize(200, 200).centerCrop().into((ImageView) cell.getChildAt(0));
        // A null foreground clears the shadow left on a recycled cell by a selected photo.
        cell.setForeground(selectedPhotos.contains(path) ? cell.getContext().getDrawable(selectedShadowRes) : null);
        // The position is captured at bind time and passed on as the listeners' position.
        cell.setOnClickListener(v -> {
            // remove returns true only if the path was selected, so a second tap unselects it.
            if (selectedPhotos.remove(path)) {
                onPhotoUnselectedListener.onPhotoUnselected(path, position);
            } else if (selectedPhotos.size() >= maxCount) {
                onSelectedMaxListener.onSelectedMax();
                return;
            } else {
                selectedPhotos.add(path);
                onPhotoSelectedListener.onPhotoSelected(path, position);
            }
            // Rebinding the cell updates its foreground to the new selection state.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
