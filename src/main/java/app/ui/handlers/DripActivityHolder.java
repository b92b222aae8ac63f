/*
 * Holds the drip photo editor activity behind the EditorCallback type. It overrides nothing, so
 * that interface declares no abstract methods.
 */
package app.ui.handlers;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_DripPhotoEditorActivity;

import drip.listener.EditorCallback;

public class DripActivityHolder implements EditorCallback {
    public final Bird_DripPhotoEditorActivity activity;
    public DripActivityHolder(Bird_DripPhotoEditorActivity activity) {
        this.activity = activity;
    }
}
