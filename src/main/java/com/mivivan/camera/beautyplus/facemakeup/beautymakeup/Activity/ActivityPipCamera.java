/*
 * Lists one row per entry of HomeFragment.FRAMES. Each row is labelled with its number, and a tap
 * on it goes to PipFragmentClickListener with that row's position.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import app.textedit.ui.HomeFragment;
import app.ui.handlers.PipFragmentClickListener;

/**
 * The PIP frames in a list; a tapped frame shows the photo in it (HomeFragment) inside flPip.
 */
public class ActivityPipCamera extends AppCompatActivity {
    public HomeFragment homeFragment;
    public FrameLayout flPip;
    public RecyclerView rvPip;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pipcamera);
        flPip = findViewById(R.id.flPip);
        rvPip = findViewById(R.id.rvPip);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
        rvPip.setLayoutManager(new LinearLayoutManager(this, 0, false));
        rvPip.setAdapter(new PipAdapter());
    }

    public class PipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * As an inner class, the adapter is tied to the activity that created it, and this field
         * names that outer instance.
         */
        public final ActivityPipCamera activity = ActivityPipCamera.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pip_frame, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(activity.getString(R.string.pip_frame, position + 1));
            // A new click listener is created on every bind, so it always carries the row's
            // current position.
            holder.itemView.setOnClickListener(new PipFragmentClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The row count follows HomeFragment.FRAMES, so a frame added there adds a row here.
            return HomeFragment.FRAMES.length;
        }
    }
}
