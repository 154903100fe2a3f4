/*
 * Toggles the fragment's first video in the favorites store and swaps the button icon to match. It
 * then posts a FavoriteEvent with that video's id and orientation on the shared event bus, so
 * other screens can update.
 */
package app.category;

import android.view.View;

import com.solnedor.videos.Util.EventBusHolder;
import com.solnedor.videos.Util.FavoriteEvent;

import doPost.go.R;

class FavoriteClickListener implements View.OnClickListener {
    final DetailHolder detailHolder;

    FavoriteClickListener(DetailHolder detailHolder) {
        this.detailHolder = detailHolder;
    }

    @Override
    public void onClick(View view) {
        detailHolder.fragment.favoriteButton.startAnimation(detailHolder.fragment.clickAnimation);
        // isNotFavorite picks the branch: an unstored id is added through appState with the filled
        // icon, and a stored id is deleted with the outline icon.
        if (detailHolder.fragment.favoriteDb.isNotFavorite(detailHolder.fragment.videoList.get(0).getId())) {
            detailHolder.fragment.appState.addToFavorites(detailHolder.fragment.favoriteDb, detailHolder.fragment.videoList, 0);
            detailHolder.fragment.favoriteButton.setImageDrawable(detailHolder.fragment.getResources().getDrawable(R.drawable.ic_fav_hov));
        } else {
            detailHolder.fragment.favoriteDb.deleteFavorite(detailHolder.fragment.videoList.get(0).getId());
            detailHolder.fragment.favoriteButton.setImageDrawable(detailHolder.fragment.getResources().getDrawable(R.drawable.ic_fav));
        }
        // The event is posted after either branch, so subscribers hear about removals as well as
        // additions.
        FavoriteEvent event = new FavoriteEvent(detailHolder.fragment.videoList.get(0).getId(), detailHolder.fragment.videoList.get(0).getOrientation());
        EventBusHolder.getEventBus().post(event);
    }
}
