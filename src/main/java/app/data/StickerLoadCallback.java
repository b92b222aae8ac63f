package app.data;

/**
 * Fills the sticker categories from the content server's answer, as CategoryLoadCallback does.
 */
public class StickerLoadCallback extends CategoryLoadCallback {
    public StickerLoadCallback(boolean[] flag) {
        super(flag);
        categories = AppState.stickerCategories;
    }
}
