/*
 * Long-press handler for one row of MyFileActivity's file list, bound to that row's position.
 */
package app.ui.handlers;

import android.view.View;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.MyFileActivity;

/**
 * A long press marks only the pressed file and switches to the selection preview.
 */
public class FileLongClickListener implements View.OnLongClickListener {
    public final MyFileActivity.FileAdapter owner;
    public final int position;

    public FileLongClickListener(MyFileActivity.FileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        int i = 0;
        // Clearing every flag first leaves at most one file selected. Because i is incremented
        // inside the get call, an exception on one entry is printed and the loop still advances.
        while (i < owner.activity.files.size()) {
            try {
                owner.activity.files.get(i++).selected = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        owner.activity.files.get(position).selected = true;
        // While previewShown is true, OutputLaunchClickListener ignores taps.
        owner.activity.previewShown = true;
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.previewView.setVisibility(View.VISIBLE);
        // Returning false leaves the event unconsumed.
        return false;
    }
}
