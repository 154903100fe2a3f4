package app.adapter;

import android.view.View;

/**
 * Forwards a thumbnail tap with the position, the adapter's source and the video id at that
 * position.
 */
class PortraitVideoClickListener implements View.OnClickListener {
    final PortraitVideoAdapter adapter;
    /**
     * Captured when built; if the list changes before a tap, this may name a different video or
     * throw IndexOutOfBoundsException.
     */
    final int position;

    PortraitVideoClickListener(PortraitVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The id is read at tap time, so the position must still be valid in the list then.
        adapter.util.onItemClick(position,adapter.source,adapter.videos.get(position).getId());
    }
}
