/*
 * Opens a CategoryDetailFragment for a tapped search result, passing the video id, type and
 * position. The fragment is added over frameLayout_main and put on the back stack under the
 * video's title.
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.listener.ItemClickListener;
import doPost.go.R;

class ItemOpenListener implements ItemClickListener {

        final SearchFragment host;

        ItemOpenListener(SearchFragment fragment) {
            host = fragment;
        }

        @Override
        public void onItemClick(int position, String type, String id) {
            Fragment categoryDetailFragment = new CategoryDetailFragment();
            Bundle bundle = new Bundle();
            // Index position is used directly on host.videos, so it must be a valid position in that list
            // when the click arrives.
            bundle.putString("id", host.videos.get(position).getId());
            bundle.putString("type", type);
            bundle.putInt("position", position);
            categoryDetailFragment.setArguments(bundle);
            FragmentTransaction transaction = host.getActivity().getSupportFragmentManager().beginTransaction();
            // add rather than replace keeps the search fragment in the container underneath. The
            // back-stack entry and the tag are both the title, so Back pops this detail.
            transaction.add(R.id.frameLayout_main, categoryDetailFragment, host.videos.get(position).getTitle());
            transaction.addToBackStack(host.videos.get(position).getTitle());
            transaction.commit();
        }
    }
