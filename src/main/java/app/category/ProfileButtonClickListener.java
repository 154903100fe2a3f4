package app.category;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import doPost.go.R;

/**
 * The profile's followers and following buttons open their follow list; the own profile's edit button
 * opens the profile form with the user's name, email and phone.
 */
class ProfileButtonClickListener implements View.OnClickListener {
    final ProfileFragment host;

    ProfileButtonClickListener(ProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        Bundle args = new Bundle();
        // Any view other than the edit button counts as a follow-list button. One that is not the
        // followers button opens following.
        if (view.getId() == R.id.button_edit_profile) {
            fragment = new ProfileFormFragment();
            args.putString("name", host.nameView.getText().toString());
            args.putString("email", host.emailView.getText().toString());
            // The phone comes from a field on the host, not from a visible text view.
            args.putString("phone", host.phone);
        } else {
            fragment = new FollowListFragment();
            boolean followers = view.getId() == R.id.button_followers_profile;
            args.putString("type", followers ? "followers" : "following");
            // FollowListFragment reads this list under "array" and the label under "type".
            args.putSerializable("array", followers ? host.followers : host.following);
        }
        fragment.setArguments(args);
        // The profile is replaced rather than covered, and the back stack entry makes back return
        // to it.
        host.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout_main, fragment).addToBackStack(null).commit();
    }
}
