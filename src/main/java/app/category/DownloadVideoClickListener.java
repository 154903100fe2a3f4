package app.category;

import android.view.View;

/**
 * The detail screen's download button: the download passes the ad gate as the other gated actions do,
 * and the gate hands "download" on to ActionClickListener.
 */
class DownloadVideoClickListener implements View.OnClickListener {
    final CategoryDetailFragment fragment;

    DownloadVideoClickListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.downloadButton.startAnimation(fragment.clickAnimation);
        // The button only animates and asks the gate. The download itself starts only when the
        // gate passes "download" on.
        fragment.appState.gateAction("download");
    }
}
