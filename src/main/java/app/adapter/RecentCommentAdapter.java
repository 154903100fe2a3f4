/*
 * Shows up to two comments taken from the first VideoItem in the list, reusing the comment row
 * layout and loading avatars with Glide. Every method reads videos.get(0), so the list must hold
 * at least one video whenever the adapter is counted or bound. Videos after the first are never
 * read.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;

import de.hdodenhof.circleimageview.CircleImageView;

import doPost.go.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class RecentCommentAdapter extends RecyclerView.Adapter<RecentCommentAdapter.RecentCommentViewHolder> {

    private Activity activity;
    private List<VideoItem> videos;

    public RecentCommentAdapter(Activity activity, List<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(RecentCommentViewHolder holder, int position) {

        // Only a non-empty image string starts a load; otherwise no call touches the avatar.
        // getUserImage() must not be null, since equals is called on it.
        if (!videos.get(0).getComments().get(position).getUserImage().equals("")) {
            Glide.with(activity)
                    .load(videos.get(0).getComments().get(position).getUserImage())
                    .into(holder.avatar);
        }

        // Positions index the first video's comment list, which getItemCount keeps in range.
        holder.userNameText.setText(videos.get(0).getComments().get(position).getUserName());
        holder.dateText.setText(videos.get(0).getComments().get(position).getDate());
        holder.commentText.setText(videos.get(0).getComments().get(position).getComment());
    }

    @Override
    public RecentCommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.comment_adapter, viewGroup, false);
        return new RecentCommentViewHolder(itemView);
    }

    // Shows at most two comments of the first video
    @Override
    public int getItemCount() {

        // A comment list of size 0 gives 0, size 1 gives 1, and size 5 gives 2, so only indexes 0
        // and 1 are ever bound.
        if (videos.get(0).getComments().size() == 0){
            return 0;
        } else if (videos.get(0).getComments().size() == 1){
            return 1;
        } else {
            return 2;
        }
    }

    public class RecentCommentViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView userNameText, dateText, commentText;

        public RecentCommentViewHolder(View itemView) {
            super(itemView);

            this.avatar = itemView.findViewById(R.id.imageView_comment_adapter);
            this.userNameText = itemView.findViewById(R.id.textView_userName_comment_adapter);
            this.dateText = itemView.findViewById(R.id.textView_date_comment_adapter);
            this.commentText = itemView.findViewById(R.id.textView_comment_adapter);
        }
    }
}
