package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.listener.ItemClickListener;
import app.model.VideoItem;
import doPost.go.R;

class ItemOpenListener implements ItemClickListener {

        final SearchFragment host;

        ItemOpenListener(SearchFragment fragment) {
            host = fragment;
        }

        @Override
        public void onItemClick(int n, String str, String str2) {
            Fragment categoryDetailFragment = new CategoryDetailFragment();
            Bundle bundle = new Bundle();
            // Index n is used directly on host.videos, so it must be a valid position in that list
            // when the click arrives.
            bundle.putString("id", ((VideoItem) host.videos.get(n)).getId());
            bundle.putString("type", str);
            bundle.putInt("position", n);
            // The detail fragment reads "id", "type" and "position" from these arguments.
            categoryDetailFragment.setArguments(bundle);
            FragmentTransaction beginTransaction = host.getActivity().getSupportFragmentManager().beginTransaction();
            // The video title is both the fragment tag and the back-stack name, so the Back key
            // returns to the search results.
            beginTransaction.add(R.id.frameLayout_main, categoryDetailFragment, ((VideoItem) host.videos.get(n)).getTitle());
            beginTransaction.addToBackStack(((VideoItem) host.videos.get(n)).getTitle());
            beginTransaction.commit();
        }
    }
