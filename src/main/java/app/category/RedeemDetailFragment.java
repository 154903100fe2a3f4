/*
 * Loads one redeem request through ApiFragment.load with a user_redeem_detail request for the
 * "redeem_id" argument. show then fills the text views from the first element of the reply. It
 * parses each entry of the reply's "history" array with CurrentPointFragment.point and lists those
 * entries through a HistoryPointAdapter.
 */
package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;

import app.adapter.HistoryPointAdapter;
import app.model.PointItem;
import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A redeem request (argument "redeem_id"): its points, price, date, status, where it is paid, and the
 * entries of points it claimed.
 */
public class RedeemDetailFragment extends ApiFragment {
    TextView pointView;
    TextView priceView;
    TextView dateView;
    TextView statusView;
    TextView paymentView;
    /**
     * Filled by show from the reply's "history" array.
     */
    List<PointItem> history = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.redeem_detail_fragment, container, false);
        progressBar = view.findViewById(R.id.progressBar_redeem_detail);
        emptyView = view.findViewById(R.id.textView_empty_redeem_detail);
        pointView = (TextView) view.findViewById(R.id.textView_point_redeem_detail);
        priceView = (TextView) view.findViewById(R.id.textView_price_redeem_detail);
        dateView = (TextView) view.findViewById(R.id.textView_date_redeem_detail);
        statusView = (TextView) view.findViewById(R.id.textView_status_redeem_detail);
        paymentView = (TextView) view.findViewById(R.id.textView_detail_redeem_detail);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_redeem_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        JsonObject request = AppState.apiRequest("user_redeem_detail");
        request.addProperty("redeem_id", getArguments().getString("redeem_id"));
        load(request);
        return view;
    }

    @Override
    void show(JSONArray array) throws JSONException {
        JSONObject redeem = array.getJSONObject(0);
        // Shows the user_point label, then a space, then the points string exactly as the server
        // sent it.
        pointView.setText(getString(R.string.user_point) + " " + redeem.getString("user_points"));
        // Takes the currency from the app settings in ApiKeys.currentVideo; when that is null, the
        // price is followed by a bare space, for example "10 ".
        priceView.setText(redeem.getString("redeem_price") + " " + (ApiKeys.currentVideo == null ? "" : ApiKeys.currentVideo.getCurrency()));
        dateView.setText(redeem.getString("request_date"));
        String status = redeem.getString("status");
        // Maps status "0" to pending and "1" to approve; every other value, including an
        // unexpected one, shows as reject.
        statusView.setText(status.equals("0") ? R.string.pending : status.equals("1") ? R.string.approve : R.string.reject);
        paymentView.setText(redeem.getString("payment_detail"));
        JSONArray points = redeem.getJSONArray("history");
        for (int i = 0; i < points.length(); i++) {
            history.add(CurrentPointFragment.point(points.getJSONObject(i)));
        }
        // Sets a new adapter on each reply, built over the whole history list.
        recyclerView.setAdapter(new HistoryPointAdapter(getActivity(), history));
    }
}
