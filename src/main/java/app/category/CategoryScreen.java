package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PortraitAdapter;
import app.adapter.SubCategoryAdapter;
import app.database.FavoriteStore;
import app.listener.ItemClickListener;
import app.model.VideoItem;
import doPost.go.R;

/**
 * A list of videos that it is handed ("array"), as a portrait grid or as landscape rows ("typeLayout"):
 * the related videos' "see all" (type "related") and the favourites (type "favorites", read again from
 * the phone's store whenever a favourite changes). A tap opens the video's detail screen.
 */
public class CategoryScreen extends Fragment {

    /**
     * Replaced in onCreateView by the list from the arguments. The favourites refresh clears and
     * refills that same object, which the adapter was given.
     */
    List<VideoItem> videos = new ArrayList<>();
    String type;
    View emptyView;
    RecyclerView recyclerView;
    ItemClickListener itemClickListener;

    /** Listens for favourite changes while the screen lives, also while it waits on the back stack without a view. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus throws if the same object registers
        // twice, so registration must not move to a method that runs more than once per instance.
        EventBusHolder.getEventBus().register(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        view.findViewById(R.id.progressBar_category_screen).setVisibility(View.GONE);
        // The arguments must hold "type", "array" and "typeLayout". A missing "typeLayout" throws
        // on equals below.
        type = getArguments().getString("type");
        // The adapters receive this same list object, so the in-place changes in onFavoriteChanged
        // reach them.
        videos = (List<VideoItem>) getArguments().getSerializable("array");
        // Only the exact string "Portrait" gives the two-column grid. Any other value gives
        // single-column rows.
        if (getArguments().getString("typeLayout").equals("Portrait")) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerView.setAdapter(new PortraitAdapter(getActivity(), videos, itemClickListener, type));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new SubCategoryAdapter(getActivity(), videos, itemClickListener, type));
        }
        emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    /** Inflates the list's layout and finds its views. */
    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.category_screen, container, false);
        emptyView = view.findViewById(R.id.textView_category_screen);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_category_screen);
        // Created here so it exists before onCreateView hands it to either adapter.
        itemClickListener = new CategoryItemClick(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy rather than onDestroyView, so events keep arriving while the
        // view is gone from the back stack.
        EventBusHolder.getEventBus().unregister(this);
        super.onDestroy();
    }

    /** A favourite changed: the favourites list is read again from the store, and the hearts are redrawn. */
    @Subscribe
    public void onFavoriteChanged(FavoriteEvent event) {
        // Only the favourites screen reloads its data. Other types only redraw, so their hearts
        // reflect the change.
        if ("favorites".equals(type)) {
            videos.clear();
            videos.addAll(new FavoriteStore(getActivity()).getFavorites());
            emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
