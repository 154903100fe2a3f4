/*
 * Passes a tap on a sub-category card to the adapter's AppState with the bound position, the
 * adapter's type string and the item's id.
 */
package app.adapter;

import android.view.View;

class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    final int position;

    SubCategoryClickListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        this.adapter.util.onItemClick(position, this.adapter.type, this.adapter.items.get(position).getId());

    }
}
