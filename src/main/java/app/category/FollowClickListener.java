package app.category;

import android.content.Intent;
import android.view.View;

import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class FollowClickListener implements View.OnClickListener {
    private final CategoryDetailFragment presenter;
    private final String otherUserId;

    FollowClickListener(CategoryDetailFragment presenter, String otherUserId) {
        this.presenter = presenter;
        this.otherUserId = otherUserId;
    }

    @Override
    public void onClick(View view) {
        // Without a logged-in flag in preferences the click goes to the login screen instead of
        // following anyone.
        if (presenter.appState.preferences.getBoolean(
                presenter.appState.prefLoggedIn, false)) {
            // A user cannot follow the owner of the video if that is the same user
            if(otherUserId.equals(presenter.videoList.get(0).getUserId())) {
                presenter.appState.showMessage(presenter.getResources().getString(R.string.you_have_not_onFollow));
            } else {
                // Both ids are passed; the second is always the owner of the first video in the
                // list.
                presenter.followUser(otherUserId, presenter.videoList.get(0).getUserId());
            }
        } else {
            // The player is paused and released before leaving for login so playback does not
            // continue behind the login screen.
            presenter.pausePlayer();
            presenter.releasePlayer();
            // Set before starting the login activity so the flag is already in place when login
            // runs.
            AppState.returnAfterLogin = true;
            presenter.startActivity(new Intent(presenter.getActivity(), Login.class));
        }
    }
}
