/*
 * Lists video and GIF files found on local storage in a two-column grid. The "type" argument picks
 * the source. "status" scans the status folder under external storage into the static
 * ApiKeys.videoPaths. Any other type scans ApiKeys.downloadFolder into ApiKeys.videoFiles. The
 * adapter is given that same static list. The fragment is registered on the event bus while its
 * view exists and refreshes the grid on each MessageEvent.
 */
package app.category;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScreenshotAdapter;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.MessageEvent;

import app.listener.ItemClickListener;
import doPost.go.R;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class MediaListFragment extends Fragment {

    private AppState appState;
    private ItemClickListener itemClickListener;
    private RecyclerView recyclerView;
    /**
     * Null whenever the scanned folder held no matching files.
     */
    private ScreenshotAdapter adapter;
    private LayoutAnimationController layoutAnimation;
    private ProgressBar progressBar;
    private TextView emptyView;
    /**
     * Package-visible so StatusItemClickListener can read it to choose the detail screen; set in
     * onCreateView.
     */
    String type;
    /**
     * Unregisters here to match the register in onCreateView, so no events reach the fragment
     * after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHolder.getEventBus().unregister(this);
    }

    /**
     * Called by the event bus for each posted MessageEvent; when the grid is empty the adapter is
     * null and nothing is refreshed.
     */
    @Subscribe
    public void getVideoNotify(MessageEvent event) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.category_fragment, container, false);
        // Registers on every onCreateView; onDestroyView is the only place that unregisters.
        EventBusHolder.getEventBus().register(this);
         // getArguments must be non-null and hold "type", or the equals calls below throw
         // NullPointerException.
         type = getArguments().getString("type");

        if (type.equals("status")) {
            // Empties only the list for the chosen type; the other static list keeps its earlier
            // contents.
            ApiKeys.videoPaths = new ArrayList<>();
        } else {
            ApiKeys.videoFiles = new ArrayList<>();
        }
        // The listener holds this fragment so a tap can read type and open the matching detail
        // screen.
        itemClickListener = new StatusItemClickListener(this);
        appState = new AppState(getActivity(), itemClickListener);
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        progressBar = view.findViewById(R.id.progressbar_category);
        emptyView = view.findViewById(R.id.textView_category);
        recyclerView = view.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        progressBar.setVisibility(View.GONE);
        if (type.equals("status")) {

            // The status folder is found by joining the external storage root, "/" and
            // ApiKeys.statusFolder.
            String targetPath = Environment.getExternalStorageDirectory() + "/"+ ApiKeys.statusFolder;
            ApiKeys.videoPaths = collectVideos(new File(targetPath));
        } else {
            // The download folder path is used as it stands, with no storage root added in front.
            ApiKeys.videoFiles = collectVideos(new File(ApiKeys.downloadFolder));
        }

        // An adapter of an earlier view is not shown again.
        adapter = null;
        if (type.equals("status")) {

            // With no files the empty text is shown and adapter stays null, so setAdapter(null)
            // leaves the grid blank.
            if (ApiKeys.videoPaths.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter = new ScreenshotAdapter(getActivity(), ApiKeys.videoPaths, itemClickListener, "video");
            }
        } else {
            if (ApiKeys.videoFiles.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter = new ScreenshotAdapter(getActivity(), ApiKeys.videoFiles, itemClickListener, "video");
            }
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(layoutAnimation);
        return view;
    }

    /**
     * Walks the folder breadth-first with a queue, adding each directory's children to its tail
     * and keeping plain files whose names end in ".mp4" or ".gif". The match is case-sensitive, so
     * "clip.MP4" is skipped. For example, a folder holding a.mp4 and sub/b.gif gives [a.mp4,
     * b.gif].
     */
    private List<File> collectVideos(File folder) {
        final List<File> result = new ArrayList<>();
        try {
            // listFiles returns null for a missing or unreadable folder, and Arrays.asList then
            // throws NullPointerException, which the catch turns into an empty result.
            final Queue<File> files = new LinkedList<>(Arrays.asList(folder.listFiles()));

            while (!files.isEmpty()) {
                final File file = files.remove();
                if (file.isDirectory()) {
                    // A subfolder that cannot be listed is skipped, and the scan goes on.
                    File[] children = file.listFiles();
                    if (children != null) {
                        files.addAll(Arrays.asList(children));
                    }
                } else if (file.getName().endsWith(".mp4") || file.getName().endsWith(".gif")) {
                    result.add(file);
                }
            }
        } catch (Exception ex) {
            Log.d("error", ex.toString());
        }
        return result;
    }
}
