/*
 * Supplies a view pager with one ThumbnailsFragment per entry of the categories list. Each page
 * gets its position and that category's images JSON in its arguments, and the page title is the
 * category's name. Page count and titles are read from the list on each call, so the list must not
 * shrink while the pager still shows pages beyond the new size.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.CategoryItem;
import app.textedit.ui.ThumbnailsFragment;

import java.util.ArrayList;

/**
 * One page of thumbnails a category, titled by the category's name.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<CategoryItem> categories;

    public EmojiPagerAdapter(FragmentManager fragmentManager, ArrayList<CategoryItem> categories) {
        // With this behaviour only the page on screen is resumed, and the other pages it keeps are
        // held in the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call, and FragmentPagerAdapter asks for one only when
        // it has none kept for that position.
        ThumbnailsFragment fragment = new ThumbnailsFragment(categories);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("images", categories.get(position).images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).name;
    }
}
