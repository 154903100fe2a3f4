package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;

import java.util.ArrayList;

import app.adapter.PortraitVideoAdapter;
import doPost.go.R;

/**
 * One category's videos as a portrait grid, a page at a time from the JSON API: the category last chosen
 * in the category picker (the "country" preference that the lists read), or every category before one is
 * chosen. The next page loads when the grid is scrolled to its end, until a page comes back empty.
 */
public class CategoryFragment extends CategoryScreen {

    View loader;
    PortraitVideoAdapter adapter;
    boolean isLastPage;
    /**
     * The page numbering starts at 1, and loadPage sends the current value.
     */
    int page = 1;
    LayoutAnimationController layoutAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // A view made again on return from the back stack starts again from the first page.
        videos = new ArrayList<>();
        adapter = null;
        isLastPage = false;
        page = 1;
        loader = view.findViewById(R.id.progressBar_category_screen);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener decides when the next page is asked for.
        recyclerView.addOnScrollListener(new CategoryScrollListener(this, layoutManager));
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        loadPage();
        return view;
    }

    /** Asks the JSON API for the current page of the category's videos. */
    void loadPage() {
        AppState appState = new AppState(getActivity());
        JsonObject request = AppState.apiRequest("category_video");
        // Empty text is sent while no category has been chosen.
        request.addProperty("category_name", appState.preferences.getString("country", ""));
        // The page goes as text, for example "2" for the second page.
        request.addProperty("page", String.valueOf(page));
        request.addProperty("user_id", appState.preferences.getString(appState.prefUserId, null));
        AppState.postApi(request, new CategoryResponseHandler(this));
    }
}
