/*
 * Edits one photo with stickers on top. onCreate shows AppState's bitmap, or decodes
 * AppState.imageUri when that is null, and wires the save and exit-dialog buttons to handler
 * objects that are given this activity. Image stickers arrive either from the sticker category
 * screen under request code 7 or through onStickerSelected, and both routes end in
 * addImageSticker. Colour changes act only on the selected text sticker. Saving renders a view
 * into a bitmap, stores it through ResourceStore and opens the output screen, and the back key
 * only opens the exit dialog.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Bird_InstaCollage.ActivityOutput;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.adapter.EmojiPagerAdapter;
import app.adapter.StickerCategoryListener;
import app.data.AppState;
import app.sticker.ImageSticker;
import app.sticker.StickerView;
import app.sticker.TextSticker;
import app.textedit.data.ResourceStore;
import app.textedit.ui.TextEditorFragment;
import app.ui.handlers.DismissAndFinishClickListener;
import app.ui.handlers.EditorDialogDismissListener;
import app.ui.handlers.EditorDismissClickListener;
import app.ui.handlers.EditorLoadCallback;
import app.ui.handlers.EditorUriCallback;
import app.ui.handlers.SaveMemeClickListener;

/** The photo with text, sticker and emoji stickers over it; saves what is shown. */
public class Bird_ActivityEditor extends AppCompatActivity implements StickerCategoryListener.OnStickerSelectedListener {
    public Dialog exitDialog;
    public View screenLayout;
    public ImageView imageView;
    public StickerView stickerView;
    public EmojiPagerAdapter emojiPagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabs;
    public LinearLayout emojiLayout;
    public int borderColor = Color.WHITE;
    /**
     * As an option key for applyTextColor, the default "T_color" matches none of its special
     * branches, so it selects the text fill colour.
     */
    public String currentOption = "T_color";
    public int textAlignMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        screenLayout = findViewById(R.id.screenLayout);
        imageView = (ImageView) findViewById(R.id.imgPhoto);
        stickerView = (StickerView) findViewById(R.id.stickerView);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabs = (TabLayout) findViewById(R.id.tabs);
        emojiLayout = (LinearLayout) findViewById(R.id.emojiLayout);
        findViewById(R.id.btnSave).setOnClickListener(new SaveMemeClickListener(this));

        exitDialog = new Dialog(this, R.style.UserDialog);
        exitDialog.setContentView(R.layout.dialog_editor_exit);
        exitDialog.findViewById(R.id.btnExitSave).setOnClickListener(new SaveMemeClickListener(this));
        exitDialog.findViewById(R.id.btnExit).setOnClickListener(new DismissAndFinishClickListener(this));
        exitDialog.findViewById(R.id.btnCancel).setOnClickListener(new EditorDialogDismissListener(this));
        exitDialog.findViewById(R.id.imgClose).setOnClickListener(new EditorDismissClickListener(this));

        // The crop result (69) hands on only its Uri, and clears the bitmap of an earlier pick.
        if (AppState.getInstance().bitmap != null) {
            imageView.setImageBitmap(AppState.getInstance().bitmap);
        } else {
            try {
                // A failure here is only logged, so the activity still opens but no photo is set
                // on the image view.
                loadPhotoFragment(AppState.imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Shows the image at uri; throws, leaving the shown photo, when it is no image. */
    public void loadPhotoFragment(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null instead of throwing on data it cannot decode, so that case
            // becomes an IOException and the image view keeps its current photo.
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Adds a text sticker with the sample string, then opens a fresh TextEditorFragment for the
     * same string under the "text" key; replace swaps out any editor already in the textEditor
     * container, so repeated taps leave a single editor.
     */
    public void addText(View view) {
        String text = getString(R.string.editor_sample_text);
        stickerView.addSticker(new TextSticker(text));
        TextEditorFragment fragment = new TextEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.textEditor, fragment).commit();
    }

    public void addSticker(View view) {
        // Request code 7 must match the check in onActivityResult, which is where the chosen
        // sticker's address comes back.
        startActivityForResult(new Intent(this, ActivityStickerCategory.class), 7);
    }

    public void showEmojis(View view) {
        new EditorLoadCallback(this).onLoadResult(false);
    }

    public void changePhoto(View view) {
        RxImagePicker.with(this).requestImage(Sources.GALLERY).subscribe(new EditorUriCallback(this));
    }

    @Override
    public void onStickerSelected(String url) {
        emojiLayout.setVisibility(View.GONE);
        addImageSticker(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored; with RESULT_OK the extra
        // "stickerurl" is read from data.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            addImageSticker(data.getStringExtra("stickerurl"));
        }
    }

    /** Reads a file://, http:// or file:///android_asset/ image off the main thread. */
    public void addImageSticker(String url) {
        // The read runs on a new thread because Android forbids network access on the main thread;
        // a failed read is only logged and no sticker is added.
        new Thread(() -> {
            String asset = "file:///android_asset/";
            try (InputStream in = url.startsWith(asset) ? getAssets().open(url.substring(asset.length())) : new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views may only be changed on the UI thread, so the decoded bitmap is posted back
                // there before it becomes a sticker.
                runOnUiThread(() -> stickerView.addSticker(new ImageSticker(bitmap)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** The selected text sticker, or null after telling the user to select one. */
    public TextSticker selectedText() {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            return (TextSticker) stickerView.getCurrentSticker();
        }
        onNoStickerSelected();
        return null;
    }

    public void applyTextColor(int color, String option) {
        TextSticker sticker = selectedText();
        if (sticker == null) {
            return;
        }
        // Example: "T_shadowcolor" with Color.RED sets only shadowColor; any key matching none of
        // the three, "T_color" included, sets the text colour itself.
        if (option.equals("T_bcolor")) {
            sticker.borderColor = color;
        } else if (option.equals("T_shadowcolor")) {
            sticker.shadowColor = color;
        } else if (option.equals("T_bgcolor")) {
            sticker.backgroundColor = color;
        } else {
            sticker.color = color;
        }
        sticker.update();
        stickerView.invalidate();
    }

    public void onNoStickerSelected() {
        Toast.makeText(this, R.string.editor_select_text, Toast.LENGTH_SHORT).show();
    }

    /** Saves the view (photo and stickers) as an image and shows it. */
    public void saveMemesDialog(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view together with all its children, which is how the stickers end up
        // in the saved image along with the photo.
        view.draw(new Canvas(bitmap));
        try {
            // The output screen opens only after the store succeeds; on an IOException the trace
            // is logged and the user stays in the editor.
            ResourceStore.getInstance().save(this, bitmap, false);
            startActivity(new Intent(this, ActivityOutput.class));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * super is not called, so the back key never closes the editor directly; leaving goes through
     * the exit dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
    }
}
