/*
 * Opens a detail screen for a tapped grid item. StatusDetail opens when the list fragment's type
 * is "status", and DownloadStatusDetail opens for any other type. The item's type and grid
 * position are passed as extras.
 */
package app.category;

import android.content.Intent;

import com.solnedor.videos.Activity.DownloadStatusDetail;
import com.solnedor.videos.Activity.StatusDetail;

import app.listener.ItemClickListener;

class StatusItemClickListener implements ItemClickListener {
    final MediaListFragment listFragment;

    StatusItemClickListener(MediaListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onItemClick(int position, String type, String id) {
        // Reads the type field that the fragment set in onCreateView, so a tap before then would
        // throw NullPointerException.
        if (listFragment.type.equals("status")) {
            listFragment.startActivity(new Intent(listFragment.getActivity(), StatusDetail.class).putExtra("type", type).putExtra("position", position));
        } else {
            listFragment.startActivity(new Intent(listFragment.getActivity(), DownloadStatusDetail.class).putExtra("type", type).putExtra("position", position));
        }
    }
}
