/*
 * Positive-button handler of the delete dialog in MyFileActivity. It walks the activity's files
 * list and deletes the file of a selected entry. It then reloads the list and leaves the selection
 * view through onBackPressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.MyFileActivity;

public class DeleteSelectedFilesListener implements DialogInterface.OnClickListener {
    public final MyFileActivity owner;

    public DeleteSelectedFilesListener(MyFileActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        for (int i1 = 0; i1 < owner.files.size(); i1++) {
            try {
                if (owner.files.get(i1).selected) {
                    owner.files.get(i1).file.delete();
                    owner.files.clear();
                    owner.loadFiles();
                    owner.onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception ends the handler here, before the dialog is dismissed.
                return;
            }
        }
        dialogInterface.dismiss();
    }
}
