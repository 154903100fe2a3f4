/*
 * Maps an action name to the matching CategoryDetailFragment operation: "download" saves the
 * video, "like_video" likes it, and any other name starts playback.
 */
package app.category;

import app.listener.ActionListener;

class ActionClickListener implements ActionListener {
    final CategoryDetailFragment detailFragment;

    ActionClickListener(CategoryDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void handleAction(String action) {
        switch (action) {
            case "download":
                detailFragment.downloadVideo();
                break;
            case "like_video":
                detailFragment.likeVideo();
                break;
            // Any name other than the two above, including an unknown one, ends in playVideo.
            default:
                detailFragment.playVideo();
        }
    }
}
