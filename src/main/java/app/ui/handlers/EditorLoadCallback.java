/*
 * Receives an image-load result from AppState. When no emoji is attached, it builds the emoji
 * pager and shows its layout.
 */
package app.ui.handlers;

import android.view.View;

import app.adapter.EmojiPagerAdapter;
import app.data.AppState;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

public class EditorLoadCallback implements AppState.ImageLoadListener {
    public final Bird_ActivityEditor editor;

    public EditorLoadCallback(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onLoadResult(boolean isEmojiAttached) {
        AppState.getInstance();
        // prepareEmojis runs on every result, so AppState.emojiList is filled before the adapter
        // below reads it.
        AppState.prepareEmojis();
        if (!isEmojiAttached) {
            // Each such result builds a fresh adapter and binds the tabs to the pager again.
            editor.emojiPagerAdapter = new EmojiPagerAdapter(editor.getSupportFragmentManager(), AppState.emojiList);
            editor.viewPager.setAdapter(editor.emojiPagerAdapter);
            editor.tabs.setupWithViewPager(editor.viewPager);
            editor.emojiLayout.setVisibility(View.VISIBLE);
        }
    }
}
