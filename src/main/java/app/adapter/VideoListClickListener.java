/*
 * Forwards a tap on a video card to the adapter's util.onItemClick, passing the position, the
 * adapter's source and the id of that item.
 */
package app.adapter;

import android.view.View;

class VideoListClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    VideoListClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.util.onItemClick(position,adapter.source,adapter.items.get(position).getId());
    }
}
