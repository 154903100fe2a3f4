/*
 * Binds a list of CategoryItem entries to RecyclerView rows. Each row shows an image and an
 * overlay, both sized from the getScreenWidth() value, plus the category name. The constructor
 * builds one AppState from the activity and click listener and reads the width once, so every
 * bound row uses the width known at creation. Taps on a row's image go through
 * CategoryClickListener, which reads this adapter's util and title fields.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.CategoryItem;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solnedor.videos.Util.AppState;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import doPost.go.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Activity activity;
    AppState util;
    private int itemWidth;
    String title;
    private List<CategoryItem> categories;

    public CategoryAdapter(Activity activity, List<CategoryItem> categories, String title, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.util = new AppState(activity, itemClickListener);
        // Read only here, so rows bound later keep this value even if the width reported by
        // AppState changes.
        this.itemWidth = util.getScreenWidth();
        this.title = title;
        this.categories = categories;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Image and overlay both take half the width as width and a quarter of it as height, a 2:1
        // tile; with a width of 1080 each becomes 540 by 270.
        holder.image.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 2, itemWidth / 4));
        holder.overlay.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 2, itemWidth / 4));

        // An empty image string loads nothing and shows the tile bare, as a new tile is.
        if (!categories.get(position).getImage().equals("")) {
            RequestCreator requestCreator = Picasso.get().load(categories.get(position).getImage());
            requestCreator.placeholder(R.drawable.placeholder_landscape);
            requestCreator.into(holder.image);
        } else {
            // Holders are reused, so cancelling stops a request started for an earlier row from
            // finishing later and putting that row's picture onto this one; getImage() must not be
            // null, since equals is called on it.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.titleText.setText(categories.get(position).getName());

        // A new listener is made on every bind and holds the position of that bind, so the list
        // must be rebound after items move for the index to match.
        holder.image.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.category_adapter, viewGroup, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView image;
        private TextView titleText;
        private View overlay;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.imageView_category_adapter);
            this.titleText = itemView.findViewById(R.id.textView_category_adapter);
            this.overlay = itemView.findViewById(R.id.view_category_adapter);
        }
    }
}
