/*
 * Forwards a tap on a category tile to the adapter's AppState, passing the bound position, the
 * adapter's title and an empty string.
 */
package app.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.util.onItemClick(this.position, this.adapter.title, "");
    }
}
