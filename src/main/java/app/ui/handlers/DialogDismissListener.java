/*
 * Dialog button handler that only dismisses the dialog. The MyFileActivity passed in is not kept,
 * so no file state changes.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.MyFileActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(MyFileActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
