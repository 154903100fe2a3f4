/*
 * Shows a two-column grid of .jpg files found under either the status folder on external storage
 * or the download folder, chosen by the "type" argument. onCreateView replaces the matching shared
 * list in ApiKeys, fills it by a breadth-first scan, and then either builds a ScreenshotAdapter
 * over that list or shows the empty label. While its view exists, the fragment is registered on
 * the event bus, and each Caption event redraws the adapter. Taps go to an ImageItemClickListener,
 * which reads the type field.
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

import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.Caption;
import com.solnedor.videos.Util.EventBusHolder;

import org.greenrobot.eventbus.Subscribe;

import app.adapter.ScreenshotAdapter;
import app.listener.ItemClickListener;
import doPost.go.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ImageListFragment extends Fragment {
    private AppState appState;
    /**
     * Set from the "type" argument. "status" selects the status folder and any other value selects
     * the download folder. It is package-visible so that ImageItemClickListener can read it.
     */
    String type;
    private ProgressBar progressBar;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private ScreenshotAdapter adapter;
    private LayoutAnimationController layoutAnimation;
    private ItemClickListener itemClickListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHolder.getEventBus().unregister(this);
    }

    /**
     * Redraws the current adapter without rescanning, so only changes already in the shared list
     * appear. When the folder was empty, no adapter exists and the event is ignored.
     */
    @Subscribe
    public void getImageNotify(Caption event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.category_fragment, viewGroup, false);
        // Registers for Caption events. The unregister happens in onDestroyView().
        EventBusHolder.getEventBus().register(this);
        // The arguments must carry a non-null "type" string, or this line or the equals call below
        // throws.
        type = getArguments().getString("type");
        // Only the list for this type is reset; the other type's shared list keeps its contents.
        // The scan below replaces this list again.
        if (type.equals("status")) {
            ApiKeys.statusFiles = new ArrayList<>();
        } else {
            ApiKeys.downloadFiles = new ArrayList<>();
        }
        itemClickListener = new ImageItemClickListener(this);
        appState = new AppState(getActivity(), itemClickListener);
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_category);
        emptyView = (TextView) view.findViewById(R.id.textView_category);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The scan runs synchronously, so no spinner is needed.
        progressBar.setVisibility(View.GONE);
        if (type.equals("status")) {
            // The status folder is resolved relative to the external storage root. The download
            // folder is used as a full path.
            ApiKeys.statusFiles = collectImages(new File(Environment.getExternalStorageDirectory() + "/" + ApiKeys.statusFolder));
        } else {
            ApiKeys.downloadFiles = collectImages(new File(ApiKeys.downloadFolder));
        }
        // An adapter of an earlier view is not shown again.
        adapter = null;
        if (type.equals("status")) {
            if (ApiKeys.statusFiles.size() == 0) {
                // No adapter is created, so the RecyclerView gets a null adapter.
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter = new ScreenshotAdapter(getActivity(), ApiKeys.statusFiles, itemClickListener, "image");
            }
        } else if (ApiKeys.downloadFiles.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter = new ScreenshotAdapter(getActivity(), ApiKeys.downloadFiles, itemClickListener, "image");
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(layoutAnimation);
        return view;
    }

    // Walks the folder tree breadth-first and collects every .jpg file.
    private List<File> collectImages(File folder) {
        List<File> images = new ArrayList<>();
        try {
            // listFiles() returns null for a missing or unreadable folder. Arrays.asList then
            // throws, the catch logs it, and an empty list is returned.
            Queue queue = new LinkedList(Arrays.asList(folder.listFiles()));
            while (!queue.isEmpty()) {
                File file = (File) queue.remove();
                if (file.isDirectory()) {
                    // Subfolders are queued, so nested images are found at any depth; one that
                    // cannot be listed is skipped. The match is case-sensitive, so ".JPG" is skipped.
                    File[] children = file.listFiles();
                    if (children != null) {
                        queue.addAll(Arrays.asList(children));
                    }
                } else if (file.getName().endsWith(".jpg")) {
                    // Images of the top folder come before those of subfolders, e.g. top/a.jpg
                    // before top/d/b.jpg. Order within one folder follows listFiles, which is
                    // unspecified.
                    images.add(file);
                }
            }
        } catch (Exception e) {
            // An exception partway through keeps the images already found, because the list is
            // returned rather than discarded.
            Log.d("error", e.toString());
        }
        return images;
    }
}
