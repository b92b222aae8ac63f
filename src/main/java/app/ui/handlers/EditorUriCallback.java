/*
 * RxJava consumer for the Uri of the chosen photo. It loads the photo fragment in the editor, then
 * records the Uri in AppState.imageUri.
 */
package app.ui.handlers;

import android.net.Uri;

import app.data.AppState;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bird_ActivityEditor;

public class EditorUriCallback implements io.reactivex.functions.Consumer {
    public final Bird_ActivityEditor editor;

    public EditorUriCallback(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void accept(Object o) throws Exception {
        Uri uri = (Uri) o;
        try {
            // If loading throws, the Uri is never stored and the error is only printed.
            editor.loadPhotoFragment(uri);
            AppState.getInstance();
            AppState.imageUri = uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
