/*
 * Tap handler for an item in ActivityPipCamera's adapter. It puts a fresh HomeFragment in the
 * flPip container and passes the item's position as the "position" argument.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.textedit.ui.HomeFragment;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity.ActivityPipCamera;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

public class PipFragmentClickListener implements View.OnClickListener {
    public final ActivityPipCamera.PipAdapter owner;
    public final int position;

    public PipFragmentClickListener(ActivityPipCamera.PipAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        // The new fragment is kept in activity.homeFragment so the activity can reach the one on
        // screen. Each tap replaces the previous one.
        owner.activity.homeFragment = new HomeFragment();
        FragmentManager supportFragmentManager = owner.activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        owner.activity.homeFragment.setArguments(b);
        fragmentTransaction.replace(R.id.flPip, owner.activity.homeFragment);
        // commit only schedules the transaction, so the fragment appears on a later pass of the
        // main thread.
        fragmentTransaction.commit();
    }
}
