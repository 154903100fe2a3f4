/*
 * Starts a download of the given link into the given file name from the share sheet. It needs both
 * a network and the static storage permission flag, and each missing condition shows its own toast
 * instead of downloading.
 */
package app.category;

import android.view.View;
import android.widget.Toast;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class DownloadClickListener implements View.OnClickListener {
    final ShareSheetFragment fragment;

    final String url;

    final String fileName;

    DownloadClickListener(ShareSheetFragment fragment, String link, String path) {
        this.fragment = fragment;
        this.url = link;
        this.fileName = path;
    }

    @Override
    public void onClick(View view) {
        if (AppState.isNetworkAvailable(fragment.getActivity())) {
            // The permission comes from a static AppState flag, so a permission granted elsewhere
            // in the app counts here without asking again.
            if (AppState.storagePermissionGranted) {
                // DownloadTask is an inner class of ShareSheetFragment, so it is built through the
                // fragment instance; url and fileName are passed to execute in that order.
                fragment.new DownloadTask().execute(url, fileName);
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cannot_use_save_permission), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
