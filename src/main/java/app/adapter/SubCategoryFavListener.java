/*
 * Flips the favorite state of the video at the bound position. The store is asked at tap time, not
 * the icon: an id not held is added through AppState.addToFavorites with the adapter's list, and a
 * held id is deleted from the store. The heart on the captured holder is then set to match. In
 * both branches a FavoriteEvent carrying the item's id and orientation is posted on the shared
 * event bus.
 */
package app.adapter;

import android.view.View;

import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;

import doPost.go.R;

class SubCategoryFavListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    final int position;
    final SubCategoryAdapter.SubCategoryViewHolder holder;

    SubCategoryFavListener(SubCategoryAdapter adapter, int position, SubCategoryAdapter.SubCategoryViewHolder subCategoryViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = subCategoryViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Toggle the favorite state and tell other screens about it
        if (this.adapter.favorites.isNotFavorite(this.adapter.items.get(position).getId())) {
            this.adapter.util.addToFavorites(this.adapter.favorites, this.adapter.items, position);
            holder.favIcon.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_fav_hov));
        } else {
            this.adapter.favorites.deleteFavorite(this.adapter.items.get(position).getId());
            holder.favIcon.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_fav));
        }
        FavoriteEvent favoriteEvent = new FavoriteEvent(this.adapter.items.get(position).getId(), this.adapter.items.get(position).getOrientation());
        EventBusHolder.getEventBus().post(favoriteEvent);
    }
}
