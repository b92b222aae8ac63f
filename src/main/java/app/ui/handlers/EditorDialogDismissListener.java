/*
 * Closes the editor's exit dialog and nothing else, so Bird_ActivityEditor stays open.
 * DismissAndFinishClickListener is the variant that also finishes it.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

public class EditorDialogDismissListener implements View.OnClickListener {
    public final Bird_ActivityEditor editor;

    public EditorDialogDismissListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.exitDialog.dismiss();
    }
}
