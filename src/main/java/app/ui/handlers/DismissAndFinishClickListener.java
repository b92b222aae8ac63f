/*
 * Closes the editor's exit dialog and then finishes Bird_ActivityEditor. Dismissing first keeps
 * the dialog from being left attached to a finishing window.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

public class DismissAndFinishClickListener implements View.OnClickListener {
    public final Bird_ActivityEditor editor;

    public DismissAndFinishClickListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.exitDialog.dismiss();
        editor.finish();
    }
}
