/*
 * Dismisses the editor's exit dialog, then opens the save dialog for editor.screenLayout.
 * Dismissing first keeps the two dialogs from stacking.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

public class SaveMemeClickListener implements View.OnClickListener {
    public final Bird_ActivityEditor editor;

    public SaveMemeClickListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.exitDialog.dismiss();
        editor.saveMemesDialog(editor.screenLayout);
    }
}
