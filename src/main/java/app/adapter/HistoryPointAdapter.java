/*
 * Shows a list of PointItem entries in a RecyclerView, one row per item, with each row giving the
 * item's type, date and point text. onCreateViewHolder inflates a row, and HistoryPointHolder
 * looks up its text views once. onBindViewHolder then copies the three values for a position into
 * those views. The row count equals the list size, so an empty list shows no rows.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PointItem;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import java.util.List;

public class HistoryPointAdapter  extends RecyclerView.Adapter<HistoryPointAdapter.HistoryPointHolder> {

    private Activity activity;
    private List<PointItem> items;
    private AppState util;

    public HistoryPointAdapter(Activity activity, List<PointItem> items) {
        this.activity = activity;
        // The list reference is kept, not copied, so later changes to it appear once the adapter
        // is notified.
        this.items = items;
        util = new AppState(activity);
    }

    @Override
    public void onBindViewHolder(HistoryPointHolder holder, int position) {
        // Each bind overwrites all three texts, so a recycled holder never keeps values from its
        // previous row.
        holder.typeText.setText(items.get(position).getType());
        holder.dateText.setText(items.get(position).getDate());
        holder.pointText.setText(items.get(position).getPoint());
    }

    @Override
    public HistoryPointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.history_point_adapter, parent, false);
        return new HistoryPointHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryPointHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private TextView typeText, dateText, pointText;

        public HistoryPointHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_history_point_adapter);
            typeText = (TextView)itemView.findViewById(R.id.textView_type_history_point_adapter);
            dateText = (TextView)itemView.findViewById(R.id.textView_date_history_point_adapter);
            pointText = (TextView)itemView.findViewById(R.id.textView_point_history_point_adapter);
        }
    }
}
