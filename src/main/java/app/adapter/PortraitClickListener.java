/*
 * Sends a tap on a portrait thumbnail to the adapter's AppState with the bound position, the
 * adapter's type string and the item's id.
 */
package app.adapter;

import android.view.View;

class PortraitClickListener implements View.OnClickListener {
    final PortraitAdapter adapter;
    final int position;

    PortraitClickListener(PortraitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        this.adapter.util.onItemClick(position, this.adapter.type, this.adapter.items.get(position).getId());

    }
}
