/*
 * Opens a CategoryDetailFragment for a tapped row of the profile's video list, passing the row's
 * id, type and position as arguments.
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.listener.ItemClickListener;
import doPost.go.R;

/**
 * Opens the detail screen of a video of the profile's list, over the profile.
 */
class ProfileVideoClickListener implements ItemClickListener {
    final ProfileFragment host;

    ProfileVideoClickListener(ProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(int position, String type, String id) {
        Fragment fragment = new CategoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        // position indexes host.videos, so it must match the adapter's row; the video's title
        // serves as both the fragment tag and the back-stack name.
        String title = host.videos.get(position).getTitle();
        // Adds the detail screen over the profile rather than replacing it, so the profile is
        // still there on Back.
        host.getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout_main, fragment, title).addToBackStack(title).commit();
    }
}
