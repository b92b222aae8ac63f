/*
 * Forwards each tap to the given HomeFragment by calling its next().
 */
package app.ui.handlers;

import android.view.View;

import app.textedit.ui.HomeFragment;

public class PipNextClick implements View.OnClickListener {
    public final HomeFragment fragment;
    public PipNextClick(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.next();
    }
}
