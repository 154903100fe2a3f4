/*
 * Forwards a tap on a related row to the adapter's util.onItemClick, passing the row position, the
 * adapter's source and that video's id.
 */
package app.adapter;

import android.view.View;

class RelatedClickListener implements View.OnClickListener {
    final RelatedAdapter adapter;
    final int position;

    RelatedClickListener(RelatedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.util.onItemClick(position,adapter.source,adapter.videos.get(position).getId());
    }
}
