/*
 * Opens a detail activity for a tapped image in the host fragment's grid: StatusDetail when the
 * host's type is "status", DownloadStatusDetail otherwise.
 */
package app.category;

import android.content.Intent;

import com.solnedor.videos.Activity.DownloadStatusDetail;
import com.solnedor.videos.Activity.StatusDetail;

import app.listener.ItemClickListener;

class ImageItemClickListener implements ItemClickListener {

    final ImageListFragment host;

    ImageItemClickListener(ImageListFragment fragment) {
        host = fragment;
    }

    @Override
    public void onItemClick(int position, String type, String id) {
        // host.type is set in the host's onCreateView before any adapter exists. Both activities
        // get the same "type" and "position" extras.
        if (host.type.equals("status")) {
            host.startActivity(new Intent(host.getActivity(), StatusDetail.class).putExtra("type", type).putExtra("position", position));
        } else {
            host.startActivity(new Intent(host.getActivity(), DownloadStatusDetail.class).putExtra("type", type).putExtra("position", position));
        }
    }
}
