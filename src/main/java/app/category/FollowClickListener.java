/*
 * Handles a tap on the follow control of the video detail screen. For a logged-in user it either
 * shows a message, when userId equals the owner of the first video in the fragment's list, or asks
 * the fragment to follow that owner. For anyone else it sets AppState.returnAfterLogin and opens
 * the login screen.
 */
package app.category;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class FollowClickListener implements View.OnClickListener {
    private final CategoryDetailFragment fragment;
    private final String userId;

    FollowClickListener(CategoryDetailFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        if (fragment.appState.preferences.getBoolean(
                fragment.appState.prefLoggedIn, false)) {
            // A user cannot follow the owner of the video if that is the same user
            if(userId.equals(fragment.videoList.get(0).getUserId())) {
                fragment.appState.showMessage(fragment.getResources().getString(R.string.you_have_not_onFollow));
            } else {
                fragment.followUser(userId, fragment.videoList.get(0).getUserId());
            }
        } else {
            // Playback is paused and the player released before the login activity starts, so the
            // video is not left running behind it.
            fragment.pausePlayer();
            fragment.releasePlayer();
            AppState.returnAfterLogin = true;
            fragment.startActivity(new Intent(fragment.getActivity(), Login.class));
        }
    }
}
