/*
 * Shows CommentItem entries as rows with an avatar, user name, date and comment text, loading the
 * avatar with Glide. The list is held by reference and read on each bind and count, and rows get
 * no click handling.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CommentItem;

import de.hdodenhof.circleimageview.CircleImageView;

import doPost.go.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private Activity activity;
    private List<CommentItem> comments;

    public CommentAdapter(Activity activity, List<CommentItem> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

        // An empty image string loads nothing and shows the row's own placeholder, as a new row
        // does.
        if (!comments.get(position).getUserImage().equals("")) {
            // getUserImage() must not be null, since equals is called on it first; a non-empty
            // string is handed to Glide as the load source, tied to the activity's lifecycle.
            Glide.with(activity)
                    .load(comments.get(position).getUserImage())
                    .into(holder.avatar);
        } else {
            // Clearing first stops an earlier Glide request on this reused holder from replacing
            // the placeholder after it is set.
            Glide.with(activity).clear(holder.avatar);
            holder.avatar.setImageResource(R.drawable.placeholder_portable);
        }
        // All three texts are copied from the item as given; the date is not reformatted here.
        holder.userNameText.setText(comments.get(position).getUserName());
        holder.dateText.setText(comments.get(position).getDate());
        holder.commentText.setText(comments.get(position).getComment());
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.comment_adapter, viewGroup, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Reports the list size at call time, so after the caller changes the list it must notify
        // the adapter before rows are re-read.
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView userNameText, dateText, commentText;

        public CommentViewHolder(View itemView) {
            super(itemView);

            this.avatar = itemView.findViewById(R.id.imageView_comment_adapter);
            this.userNameText = itemView.findViewById(R.id.textView_userName_comment_adapter);
            this.dateText = itemView.findViewById(R.id.textView_date_comment_adapter);
            this.commentText = itemView.findViewById(R.id.textView_comment_adapter);
        }
    }
}
