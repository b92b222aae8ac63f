package app.ui.handlers;

import android.view.View;

import app.adapter.StickerCategoryListener;

/**
 * Hands the tapped thumbnail's url to the screen that shows the grid.
 */
public class StickerItemClickListener implements View.OnClickListener {
    public final StickerCategoryListener owner;
    public final int position;

    public StickerItemClickListener(StickerCategoryListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((StickerCategoryListener.OnStickerSelectedListener) owner.context).onStickerSelected(owner.urls.get(position));
    }
}
