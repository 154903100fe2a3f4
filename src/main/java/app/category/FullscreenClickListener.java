/*
 * Toggles the detail fragment's player between the inline layout and fullscreen. The fragment's
 * isFullscreen field picks the branch and is flipped first. Each branch resizes the player
 * container and the video view together, sets the content padding, shows or hides the title,
 * description, related, comment and share sections, and swaps the button icon. The new state is
 * then passed to appState unless the screen was opened from a notification.
 */
package app.category;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import doPost.go.R;

class FullscreenClickListener implements View.OnClickListener {
    final CategoryDetailFragment detailFragment;

    FullscreenClickListener(CategoryDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onClick(View view) {
        detailFragment.fullscreenButton.startAnimation(detailFragment.clickAnimation);
        if (detailFragment.isFullscreen) {
            detailFragment.isFullscreen = false;
            // Leaving fullscreen restores the fragment's saved bottomPadding; entering sets it to
            // zero so the player can fill the content.
            detailFragment.contentLayout.setPadding(0, 0, 0, detailFragment.bottomPadding);
            // Every exit asks for portrait, while entry asks for landscape only for videos that
            // are not "Portrait".
            detailFragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            detailFragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            detailFragment.fullscreenButton.setImageDrawable(detailFragment.getResources().getDrawable(R.drawable.full_screen));
            // Inline height depends on the orientation string, matched exactly. For a "Portrait"
            // video it is half the screen height plus 140, for example 1920 / 2 + 140 = 1100. For
            // any other video it is half the width, for example 1080 / 2 = 540, a 2:1 box.
            if (detailFragment.videoList.get(0).getOrientation().equals("Portrait")) {
                detailFragment.playerLayout.setLayoutParams(new RelativeLayout.LayoutParams(detailFragment.screenWidth, detailFragment.screenHeight / 2 + 140));
                // The container and the video view always get the same size, so the video fills
                // its box.
                detailFragment.videoView.setLayoutParams(new RelativeLayout.LayoutParams(detailFragment.screenWidth, detailFragment.screenHeight / 2 + 140));
            } else {
                detailFragment.playerLayout.setLayoutParams(new RelativeLayout.LayoutParams(detailFragment.screenWidth, detailFragment.screenWidth / 2));
                detailFragment.videoView.setLayoutParams(new RelativeLayout.LayoutParams(detailFragment.screenWidth, detailFragment.screenWidth / 2));
            }

            detailFragment.titleView.setVisibility(View.VISIBLE);
            detailFragment.descriptionView.setVisibility(View.VISIBLE);
            detailFragment.relatedLayout.setVisibility(View.VISIBLE);
            detailFragment.commentLayout.setVisibility(View.VISIBLE);
            detailFragment.shareLayout.setVisibility(View.VISIBLE);
            // Screens opened from a notification never report fullscreen changes to appState.
            if (!(detailFragment.source.equals("notification"))) {
                detailFragment.appState.setFullscreen(detailFragment.isFullscreen);
            }
        } else {
            detailFragment.isFullscreen = true;
            detailFragment.contentLayout.setPadding(0, 0, 0, 0);
            detailFragment.fullscreenButton.setImageDrawable(detailFragment.getResources().getDrawable(R.drawable.exitfull_screen));
            // In fullscreen both views match their parent on both axes.
            detailFragment.playerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            detailFragment.videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Portrait videos keep the current window mode and orientation; only other videos hide
            // the status bar with FLAG_FULLSCREEN and rotate to landscape.
            if (!(detailFragment.videoList.get(0).getOrientation().equals("Portrait"))) {
                detailFragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                detailFragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // The same five sections shown on exit are hidden here, leaving only the player.
            detailFragment.titleView.setVisibility(View.GONE);
            detailFragment.descriptionView.setVisibility(View.GONE);
            detailFragment.relatedLayout.setVisibility(View.GONE);
            detailFragment.commentLayout.setVisibility(View.GONE);
            detailFragment.shareLayout.setVisibility(View.GONE);
            if (!(detailFragment.source.equals("notification"))) {
                detailFragment.appState.setFullscreen(detailFragment.isFullscreen);
            }
        }
    }
}
