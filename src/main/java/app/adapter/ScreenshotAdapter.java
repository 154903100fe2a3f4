package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import java.io.File;
import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotHolder> {

    private Activity activity;
    private List<File> files;
    /**
     * Package-visible so ScreenshotClickListener can pass it on.
     */
    String mediaType;
    AppState util;

    public ScreenshotAdapter(Activity activity, List<File> files, ItemClickListener listener, String mediaType) {
        this.activity = activity;
        this.files = files;
        this.mediaType = mediaType;
        util = new AppState(activity, listener);
    }

    @Override
    public void onBindViewHolder(ScreenshotHolder holder, int position) {
        Glide.with(activity).load("file://" + files.get(position).toString()).placeholder(R.drawable.placeholder_portable).into(holder.image);
        // Rebuilt on each bind so the listener holds this row's position.
        holder.image.setOnClickListener(new ScreenshotClickListener(this, position));
    }

    @Override
    public ScreenshotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.image_ss_adapter, parent, false);
        return new ScreenshotHolder(view);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ScreenshotHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;

        public ScreenshotHolder(View itemView) {
            super(itemView);

            image = (RoundedImageView)itemView.findViewById(R.id.imageView_ss_adapter);
        }
    }
}
