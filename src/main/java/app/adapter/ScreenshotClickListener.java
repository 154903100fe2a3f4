/*
 * Forwards a tap on a thumbnail to ScreenshotAdapter's util.onItemClick, passing the position, the
 * adapter's mediaType and an empty string.
 */
package app.adapter;

import android.view.View;

class ScreenshotClickListener implements View.OnClickListener {
    final ScreenshotAdapter adapter;
    final int position;

    ScreenshotClickListener(ScreenshotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.util.onItemClick(position,adapter.mediaType,"");
    }
}
