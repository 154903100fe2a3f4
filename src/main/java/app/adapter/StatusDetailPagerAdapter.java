/*
 * Backs a ViewPager with one page per local media file. Each page shows a zoomable image loaded by
 * Glide and a play icon. The icon is hidden when mediaType is "image" and shown for any other
 * value; tapping it sends the page position to util.onItemClick through PagerClickListener. This
 * adapter adds and removes page views in the container itself, and each view also serves as its
 * page's key.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.listener.ItemClickListener;

import com.bumptech.glide.Glide;
import com.solnedor.videos.Util.AppState;
import com.solnedor.videos.Util.ZoomImageView;

import doPost.go.R;

import java.io.File;
import java.util.List;

public class StatusDetailPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private List<File> files;
    private String mediaType;
    AppState util;

    public StatusDetailPagerAdapter(Activity activity, List<File> files, ItemClickListener listener, String mediaType) {
        this.activity = activity;
        this.files = files;
        this.mediaType = mediaType;
        util = new AppState(activity,listener);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.status_detail_adapter, container, false);

        ZoomImageView image = (ZoomImageView)view.findViewById(R.id.imageView_status_detail_adapter);
        ImageView playIcon = (ImageView)view.findViewById(R.id.imageView_play_status_detail_adapter);

        Glide.with(activity).load("file://" + files.get(position).toString()).placeholder(R.drawable.placeholder_portable).into(image);

        // The comparison is exact and case-sensitive, so "Image" would still show the play icon.
        if (mediaType.equals("image")) {
            playIcon.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the icon is gone; a gone view receives no taps.
        playIcon.setOnClickListener(new PagerClickListener(this, position));

        // The pager expects instantiateItem to add the view itself. Returning the same view lets
        // isViewFromObject match the page by identity.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed after notifyDataSetChanged, so
        // all pages are rebuilt from the current files list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
