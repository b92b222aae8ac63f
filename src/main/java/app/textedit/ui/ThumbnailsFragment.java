/*
 * Displays one page of thumbnails in a three-column grid. In onCreateView it parses the "images"
 * JSON array from its arguments into a list of URL strings and hands that list to a
 * StickerCategoryListener adapter.
 */
package app.textedit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivan.camera.beautyplus.facemakeup.beautymakeup.R;

import app.adapter.StickerCategoryListener;
import app.model.CategoryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ThumbnailsFragment extends Fragment {

    public RecyclerView thumbnailList;
    /**
     * Starts empty unless the constructor that takes a list is used.
     */
    public ArrayList<CategoryItem> items = new ArrayList<>();

    /** The system re-creates a restored page through this one; its arguments carry the images. */
    public ThumbnailsFragment() {
    }

    public ThumbnailsFragment(ArrayList<CategoryItem> items) {
        this.items = items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab1, container, false);

        // The arguments carry the page's position and its category's images, a json array of
        // objects, each holding a "url" string.
        int position = getArguments().getInt("position");

        ArrayList<String> thumbnailURLs = new ArrayList<>();

        JSONArray jsonArray;
        try {
            // If the JSON is malformed or an entry has no "url", the error is printed and the URLs
            // collected up to that point are still shown, so the grid may be partial or empty.
            // getArguments() must be non-null.
            jsonArray = new JSONArray(getArguments().getString("images"));

            for (int i = 0 ; i < jsonArray.length() ; i++)
                thumbnailURLs.add(jsonArray.getJSONObject(i).getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        thumbnailList = (RecyclerView) rootView.findViewById(R.id.Rvthumbnails);

        thumbnailList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        thumbnailList.setHasFixedSize(true);
        thumbnailList.setAdapter(new StickerCategoryListener(getActivity(), thumbnailURLs));

        return rootView;
    }
}
