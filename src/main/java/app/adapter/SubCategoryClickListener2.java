package app.adapter;

import android.view.View;

/**
 * Forwards a row tap with the position, source and the item id at that position.
 */
class SubCategoryClickListener2 implements View.OnClickListener {
    final SubCategoryAdapter2 adapter;
    final int position;

    SubCategoryClickListener2(SubCategoryAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.util.onItemClick(position,adapter.source,adapter.items.get(position).getId());
    }
}
