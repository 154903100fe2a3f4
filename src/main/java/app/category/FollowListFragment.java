/*
 * Shows a vertical list of users handed in through the fragment arguments and loads nothing
 * itself. onCreateView reads the serializable "array", hides the progress bar and empty-state
 * text, and gives the list to a FollowUserAdapter. The adapter and a new AppState share one
 * ProfileClickListener built for this fragment, so item taps from either route go to the same
 * handler.
 */
package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FollowUserAdapter;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import java.util.List;

public class FollowListFragment extends Fragment {
    /**
     * Set only in onCreateView and null until then.
     */
    AppState appState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.category_fragment, container, false);
        // One listener instance goes to both AppState and the adapter.
        ProfileClickListener itemClickListener = new ProfileClickListener(this);
        appState = new AppState(getActivity(), itemClickListener);
        // getArguments must not be null here; a fragment created without arguments throws
        // NullPointerException.
        String type = getArguments().getString("type");
        List array = (List) getArguments().getSerializable("array");

        LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        ProgressBar progressBar = view.findViewById(R.id.progressbar_category);
        TextView emptyView = view.findViewById(R.id.textView_category);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_category);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // No loading happens here, so the progress bar is hidden at once.
        progressBar.setVisibility(View.GONE);
        // The empty-state text is hidden whatever the list size, so an empty array just shows no
        // rows.
        emptyView.setVisibility(View.GONE);
        FollowUserAdapter adapter = new FollowUserAdapter(getActivity(), array, itemClickListener);
        recyclerView.setAdapter(adapter);
        // The fall-down animation plays as the first rows are laid out.
        recyclerView.setLayoutAnimation(layoutAnimation);
        setHasOptionsMenu(true);
        return view;
    }
}
