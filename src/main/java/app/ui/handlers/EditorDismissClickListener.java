/*
 * Does the same as EditorDialogDismissListener. A tap only dismisses editor.exitDialog, with no
 * save and no finish, so the user stays in the editor.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

public class EditorDismissClickListener implements View.OnClickListener {
    public final Bird_ActivityEditor editor;

    public EditorDismissClickListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.exitDialog.dismiss();
    }
}
