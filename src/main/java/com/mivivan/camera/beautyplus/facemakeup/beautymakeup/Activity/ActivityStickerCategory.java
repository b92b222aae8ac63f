/*
 * Lets the user pick a sticker from tabbed categories and returns its URL to the calling activity.
 * Sticker categories are cached in AppState. On first use they are requested over the network,
 * with loadListener pointing at a StickerLoader for this activity. Otherwise the pager is filled
 * at once from the cache and the tabs are built from it. The choice comes back through
 * onStickerSelected.
 */
package com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;
import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.Utils.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui.handlers.StickerLoader;
import app.adapter.EmojiPagerAdapter;
import app.adapter.StickerCategoryListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.data.AppState;
import app.data.StickerLoadCallback;

public class ActivityStickerCategory extends AppCompatActivity implements StickerCategoryListener.OnStickerSelectedListener {
    public EmojiPagerAdapter stickerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onStickerSelected(String url) {
        Intent intent = new Intent();
        intent.putExtra("stickerurl", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_easy_tab_text_ex1);
        if (Bits_HomeActivity.isNetworkConnected(this)) {
            FB_Google_Native_Banner.loadNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        AppState.getInstance();
        // Loading is shown before the cache check. It is hidden at once only when the cache
        // already holds categories.
        AppState.showLoading(this);
        if (AppState.stickerCategories.size() == 0) {
            AppState.loadListener = new StickerLoader(this);
            if (AppState.stickerCategories.size() <= 0) {
                // The one-element boolean array gives StickerLoadCallback a mutable flag that
                // starts at false.
                ApiClient.getClient().create(ApiService.class).getStickers("https://content.example/photo-editor/Sticker/Quotes-Sticker/sticker.php", "YOUR_STICKERS_API_KEY").enqueue(new StickerLoadCallback(new boolean[]{false}));
            }
        } else {
            AppState.getInstance();
            AppState.hideLoading();
            this.stickerAdapter = new EmojiPagerAdapter(getSupportFragmentManager(), AppState.stickerCategories);
            this.viewPager.setAdapter(this.stickerAdapter);
            // The tabs are taken from the pager's adapter, which is set on the line before.
            this.tabLayout.setupWithViewPager(this.viewPager);
        }
    }
}
