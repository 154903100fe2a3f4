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

/**
 * Grid of .jpg files from either the status folder or the download folder, chosen by the "type"
 * argument.
 */
public class ImageListFragment extends Fragment {
    private AppState loader;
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
        // Unregisters from the event bus. It must match the registration in onCreateView or the
        // fragment keeps getting events after it is gone.
        EventBusHolder.getEventBus().unregister(this);
    }

    @Subscribe
    public void getImageNotify(Caption a2) {
        // The adapter stays null when no images were found, so the check avoids a crash on
        // notifications.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.category_fragment, viewGroup, false);
        // Registers for Caption events. The unregister happens in onDestroyView().
        EventBusHolder.getEventBus().register(this);
        // A missing "type" argument makes this null and throws on equals below.
        type = getArguments().getString("type");
        if (type.equals("status")) {
            // The shared list is reset first, so this screen never shows files left over from an
            // earlier one.
            ApiKeys.statusFiles = new ArrayList<>();
        } else {
            ApiKeys.downloadFiles = new ArrayList<>();
        }
        itemClickListener = new ImageItemClickListener(this);
        loader = new AppState(getActivity(), itemClickListener);
        layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        progressBar = (ProgressBar) inflate.findViewById(R.id.progressbar_category);
        emptyView = (TextView) inflate.findViewById(R.id.textView_category);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 8 is View.GONE. The scan runs synchronously, so no spinner is needed.
        progressBar.setVisibility(8);
        if (type.equals("status")) {
            // Status files sit under external storage. Download files use downloadFolder as an
            // absolute path.
            ApiKeys.statusFiles = collectImages(new File(Environment.getExternalStorageDirectory() + "/" + ApiKeys.statusFolder));
        } else {
            ApiKeys.downloadFiles = collectImages(new File(ApiKeys.downloadFolder));
        }
        // An adapter of an earlier view is not shown again.
        adapter = null;
        if (type.equals("status")) {
            if (ApiKeys.statusFiles.size() == 0) {
                // 0 is View.VISIBLE. No adapter is created, so the RecyclerView gets a null
                // adapter.
                emptyView.setVisibility(0);
            } else {
                emptyView.setVisibility(8);
                adapter = new ScreenshotAdapter(getActivity(), ApiKeys.statusFiles, itemClickListener, "image");
            }
        } else if (ApiKeys.downloadFiles.size() == 0) {
            emptyView.setVisibility(0);
        } else {
            emptyView.setVisibility(8);
            adapter = new ScreenshotAdapter(getActivity(), ApiKeys.downloadFiles, itemClickListener, "image");
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(layoutAnimation);
        return inflate;
    }

    // Walks the folder tree breadth-first and collects every .jpg file.
    private List<File> collectImages(File file) {
        // A missing or unreadable folder makes listFiles return null. Arrays.asList then throws,
        // the exception is logged, and the list comes back empty.
        List<File> arrayList = new ArrayList<>();
        try {
            Queue linkedList = new LinkedList(Arrays.asList(file.listFiles()));
            while (!linkedList.isEmpty()) {
                File file2 = (File) linkedList.remove();
                if (file2.isDirectory()) {
                    // Subfolders are queued, so nested images are found at any depth; one that
                    // cannot be listed is skipped. The match is case-sensitive, so ".JPG" is skipped.
                    File[] children = file2.listFiles();
                    if (children != null) {
                        linkedList.addAll(Arrays.asList(children));
                    }
                } else if (file2.getName().endsWith(".jpg")) {
                    arrayList.add(file2);
                }
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        return arrayList;
    }
}
