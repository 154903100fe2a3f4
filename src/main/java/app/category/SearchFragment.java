package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;
import com.solnedor.videos.Util.SearchEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VideoListAdapter;
import app.listener.ItemClickListener;
import app.model.VideoItem;
import doPost.go.R;

/**
 * The videos whose title matches the toolbar's search ("search" argument), a page at a time: the next
 * page loads when the list is scrolled to its end, and a tap opens the video's detail screen.
 */
public class SearchFragment extends Fragment {

    List<VideoItem> videos = new ArrayList<>();
    VideoListAdapter adapter;
    boolean reachedEnd;
    /**
     * Pages count from 1, so the first request asks for page 1.
     */
    int page = 1;
    View emptyView;
    View progressBar;
    RecyclerView recyclerView;
    ItemClickListener itemClickListener;
    LayoutAnimationController layoutAnimation;
    private AppState appState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        emptyView = view.findViewById(R.id.textView_search_fragment);
        progressBar = view.findViewById(R.id.progressBar_search_fragment);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_search_fragment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener gets the list's own layout manager, the one that knows which rows
        // are visible.
        recyclerView.addOnScrollListener(new ReloadScrollListener(this, layoutManager));
        itemClickListener = new ItemOpenListener(this);
        appState = new AppState(getActivity());
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        // Registration is paired with the unregister in onDestroyView. onCreateView runs again
        // when the fragment returns from the back stack, and EventBus throws when a subscriber
        // registers twice.
        EventBusHolder.getEventBus().register(this);
        loadVideos();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusHolder.getEventBus().unregister(this);
        super.onDestroyView();
    }

    /** Asks the JSON API for the current page of matches. */
    void loadVideos() {
        JsonObject request = AppState.apiRequest("search_video");
        request.addProperty("search_text", getArguments().getString("search"));
        // The page is sent as text, for example "2" for the second page.
        request.addProperty("page", String.valueOf(page));
        // This is null when the preferences hold no user id.
        request.addProperty("user_id", appState.preferences.getString(appState.prefUserId, null));
        AppState.postApi(request, new SearchResponseHandler(this));
    }

    /** A count that changed on the detail screen opened from this list. */
    @Subscribe
    public void onCountChanged(SearchEvent event) {
        // The event's position must index videos, the list the adapter shows.
        VideoItem video = videos.get(event.getPosition());
        // Only "view" updates the views. Any other kind is taken as a like change.
        if (event.getKind().equals("view")) {
            video.setTotalViews(event.getViews());
        } else {
            video.setTotalLikes(event.getLikes());
            video.setLiked(event.getLiked());
        }
        adapter.notifyItemChanged(event.getPosition());
    }

    /** A favourite changed elsewhere: the rows' hearts are read again from the store. */
    @Subscribe
    public void onFavoriteChanged(FavoriteEvent event) {
        // adapter stays null until the first reply builds it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
