/*
 * Reacts to the end of the sticker-category fetch by hiding the shared loading indicator and, when
 * the reported flag is false, binding AppState.stickerCategories to the pager and its tabs.
 */
package app.ui.handlers;

import app.adapter.EmojiPagerAdapter;
import app.data.AppState;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityStickerCategory;

/**
 * The sticker screen's loadListener: binds the fetched categories as tabs.
 */
public class StickerLoader implements AppState.ImageLoadListener {
    public final ActivityStickerCategory activity;

    public StickerLoader(ActivityStickerCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResult(boolean result) {
        // The indicator is hidden on every outcome, before the flag is checked.
        AppState.hideLoading();
        // Only this branch builds a new adapter; with true, the pager and tabs are left untouched.
        if (!result) {
            activity.stickerAdapter = new EmojiPagerAdapter(activity.getSupportFragmentManager(), AppState.stickerCategories);
            activity.viewPager.setAdapter(activity.stickerAdapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);
        }
    }
}
