/*
 * Feeds a RecyclerView with landscape video cards plus one trailing loading row. Each card is
 * sized from the screen width read once at construction. It is filled with a thumbnail, title,
 * category, formatted view and like counts, and a like icon. It is then wired to
 * VideoListClickListener and VideoListFavoriteListener, which read this adapter's package fields.
 * Position size is the footer, whose progress bar is remembered so hideLoader can hide it at once
 * and keep later footers hidden.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavoriteStore;
import app.listener.ItemClickListener;
import app.model.VideoItem;

import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import doPost.go.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes: 1 for a video card and 0 for the footer, returned by getItemViewType and
     * dispatched on in onCreateViewHolder.
     */
    private final int itemType = 1;
    private final int loadingType = 0;
    /**
     * The fields without private are read directly by the click listeners in this package.
     */
    Activity activity;
    AppState util;
    FavoriteStore favorites;
    private int screenWidth;
    List<VideoItem> items;
    String source;

    public VideoListAdapter(Activity activity, List<VideoItem> items, ItemClickListener listener, String source) {
        this.activity = activity;
        util = new AppState(activity, listener);
        favorites = new FavoriteStore(activity);
        // Read once here, and every card's thumbnail size is computed from this value.
        screenWidth = util.getScreenWidth();
        this.items = items;
        this.source = source;
    }

    /**
     * With 10 items, positions 0 to 9 are cards and position 10 is the footer.
     */
    private boolean isFooter(int position) {
        return position == items.size();
    }

    // One extra row for the loading footer
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.sub_category_adapter, parent, false);
            return new SubCategoryHolder(view);
        } else if (viewType == loadingType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_item, parent, false);
            return new SubCategoryLoadingHolder(view);
        }
        // Only reached for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * Set to true by hideLoader and never reset, so footers bound afterwards stay hidden.
     */
    private boolean loaderHidden;
    /**
     * The bar of the most recently bound footer, or null until a footer has been bound.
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
        // Footer rows show this list's loader until hideLoader.
        if (viewHolder.getItemViewType() == itemType) {
            final SubCategoryHolder subHolder = (SubCategoryHolder)viewHolder;

            // Favorite state is read again on every bind so a recycled card shows the current
            // state.
            if (favorites.isNotFavorite(items.get(position).getId())) {
                subHolder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
            } else {
                subHolder.favIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_hov));
            }

            // The thumbnail spans the full width, with a height of half the width minus 60, both
            // in raw pixels. A 1080-wide screen gives 1080 by 480, and integer division makes 1081
            // give the same height.
            subHolder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (screenWidth / 2) - 60));
            RequestCreator requestCreator = Picasso.get().load(items.get(position).getImage());
            requestCreator.placeholder(R.drawable.placeholder_landscape);
            requestCreator.into(subHolder.thumb);

            subHolder.titleText.setText(items.get(position).getTitle());
            subHolder.catText.setText(items.get(position).getCategoryName());
            // Counts arrive as strings and are parsed to double before formatting. A non-numeric
            // value makes parseDouble throw NumberFormatException.
            subHolder.viewText.setText(util.formatCount(Double.parseDouble(items.get(position).getTotalViews())));
            subHolder.likeText.setText(util.formatCount(Double.parseDouble(items.get(position).getTotalLikes())));

            // Only the exact string "true" counts as liked; any other value, including "True",
            // shows the plain icon.
            if (items.get(position).getLiked().equals("true")) {
                subHolder.likeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.like_video_hov));
            } else {
                subHolder.likeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.like_video));
            }

            // Both listeners are rebuilt per bind so they hold this card's current position.
            subHolder.container.setOnClickListener(new VideoListClickListener(this, position));
            subHolder.favIcon.setOnClickListener(new VideoListFavoriteListener(this, position, subHolder));
        } else {
            // Storing the bar lets hideLoader reach it, and reapplying the flag keeps a rebound
            // footer hidden after hideLoader has run.
            loader = ((SubCategoryLoadingHolder)viewHolder).progressBar;
            loader.setVisibility(loaderHidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (isFooter(position)) ? loadingType : itemType;
    }

    public static class SubCategoryLoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public SubCategoryLoadingHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        }
    }

    public class SubCategoryHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private ImageView thumb, likeIcon;
        ImageView favIcon;
        private TextView titleText, catText, viewText, likeText;

        public SubCategoryHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_subCat_adapter);
            thumb = (ImageView)itemView.findViewById(R.id.imageView_subCat_adapter);
            favIcon = (ImageView)itemView.findViewById(R.id.imageView_fav_subCat_adapter);
            likeIcon = (ImageView)itemView.findViewById(R.id.imageView_like_subCat_adapter);
            titleText = (TextView)itemView.findViewById(R.id.textView_title_subCat_adapter);
            catText = (TextView)itemView.findViewById(R.id.textView_cat_subCat_adapter);
            viewText = (TextView)itemView.findViewById(R.id.textView_view_subCat_adapter);
            likeText = (TextView)itemView.findViewById(R.id.textView_like_subCategory_adapter);
        }
    }
}
