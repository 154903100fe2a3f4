/*
 * Opens another user's profile when an item in FollowListFragment's list is clicked. A
 * ProfileFragment gets type "other_user" and the clicked id, and is added over the main frame with
 * a back stack entry so Back returns to the list.
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.listener.ItemClickListener;

import doPost.go.R;

class ProfileClickListener implements ItemClickListener {
    final FollowListFragment host;

    ProfileClickListener(FollowListFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onItemClick(int position, String title, String id) {
        if (this.host.getActivity() != null) {
            Fragment fragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "other_user");
            bundle.putString("id", id);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = host.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout_main, fragment, host.getResources().getString(R.string.profile));
            transaction.addToBackStack(host.getResources().getString(R.string.profile));
            transaction.commit();
        } else {
            // With the host detached, no profile is opened and a generic error message is shown
            // instead.
            host.appState.showMessage(host.getResources().getString(R.string.wrong));
        }
    }
}
