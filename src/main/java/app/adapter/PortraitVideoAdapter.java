/*
 * Feeds a RecyclerView with portrait video thumbnails plus one trailing loading row. Positions 0
 * to size-1 are video rows and position size is the footer; getItemViewType picks the type and
 * onCreateViewHolder inflates the matching layout. Binding a video row sets its favorite icon from
 * FavoriteStore, loads the image with Picasso, and attaches PortraitVideoClickListener and
 * FavoriteClickListener, which read back into this adapter's package fields. The footer's progress
 * bar is remembered so hideLoader can hide it at once or at its next bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavoriteStore;
import app.listener.ItemClickListener;
import app.model.VideoItem;

import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import doPost.go.R;

import java.util.List;

public class PortraitVideoAdapter extends RecyclerView.Adapter {

    /**
     * View type codes: 1 for a video row and 0 for the footer. getItemViewType returns one of them
     * and onCreateViewHolder dispatches on it.
     */
    private final int itemType = 1;
    private final int loadingType = 0;
    /**
     * The fields without private are read directly by the click listeners in this package.
     */
    Activity activity;
    AppState util;
    FavoriteStore favorites;
    List<VideoItem> videos;
    String source;

    public PortraitVideoAdapter(Activity activity, List<VideoItem> videos, ItemClickListener listener, String source) {
        this.activity = activity;
        util = new AppState(activity,listener);
        favorites = new FavoriteStore(activity);
        this.videos = videos;
        this.source = source;
    }

    /**
     * With 5 videos the footer sits at position 5, one past the last video index 4.
     */
    private boolean isFooter(int position) {
        return position == videos.size();
    }

    // One extra row for the loading footer
    @Override
    public int getItemCount() {
        return videos.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.portrait_adapter, parent, false);
            return new PortraitVideoHolder(view);
        } else if (viewType == loadingType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, parent, false);
            return new PortraitLoadingHolder(view);
        }
        // Only reached for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * Set to true by hideLoader and never reset, so every footer bound afterwards is hidden.
     */
    private boolean loaderHidden;
    /**
     * Holds the bar of the most recently bound footer. It is null until a footer is bound, which
     * is why hideLoader checks it.
     */
    private ProgressBar loader;

    public void hideLoader() {
        // Hides this list's footer loader, and a footer bound later stays hidden too.
        loaderHidden = true;
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The footer shows this list's loader until hideLoader; video rows get content and
        // listeners.
        if (viewHolder.getItemViewType() == itemType) {
            final PortraitVideoHolder holder = (PortraitVideoHolder)viewHolder;

            // Favorite state is read again on every bind, so a recycled row shows the current
            // state rather than its previous row's icon.
            if (favorites.isNotFavorite(videos.get(position).getId())) {
                holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
            } else {
                holder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_hov));
            }

            RequestCreator requestCreator = Picasso.get().load(videos.get(position).getImage());
            requestCreator.placeholder(R.drawable.placeholder_portable);
            requestCreator.into(holder.thumb);
            // Listeners are rebuilt on each bind so they carry this row's current position.
            holder.thumb.setOnClickListener(new PortraitVideoClickListener(this, position));

            holder.favContainer.setOnClickListener(new FavoriteClickListener(this, position, holder));
        } else {
            // Storing the bar lets hideLoader reach it later. The flag is reapplied here because a
            // footer can be bound again after hideLoader has run.
            loader = ((PortraitLoadingHolder)viewHolder).progressBar;
            loader.setVisibility(loaderHidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (isFooter(position)) ? loadingType : itemType;
    }

    public static class PortraitLoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public PortraitLoadingHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        }
    }

    public class PortraitVideoHolder extends RecyclerView.ViewHolder{
        private ImageView thumb;
        ImageView favIcon;
        private RelativeLayout favContainer;

        public PortraitVideoHolder(View itemView) {
            super(itemView);

            thumb = (ImageView)itemView.findViewById(R.id.imageView_portrait_adapter);
            favIcon = (ImageView)itemView.findViewById(R.id.imageView_fav_portrait_adapter);
            favContainer = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_fav_portrait_adapter);
        }
    }
}
