/*
 * Button handler of the home screen's internet dialog. Without a network it shows a short toast
 * and leaves the dialog open. Otherwise it dismisses the static Bits_HomeActivity.internetDialog.
 */
package app.ui.handlers;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.Bits_HomeActivity;

public class InternetCheckClickListener implements View.OnClickListener {
    public final Activity context;

    /**
     * Only the context is stored; the activity argument is unused.
     */
    public InternetCheckClickListener(Bits_HomeActivity activity, Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (!Bits_HomeActivity.isNetworkConnected(context)) {
            Toast.makeText(context, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            Bits_HomeActivity.internetDialog.dismiss();
        }
    }
}
