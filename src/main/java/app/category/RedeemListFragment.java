/*
 * Lists the signed-in user's redeem requests. The view comes from ApiFragment's list helper, given
 * the user_redeem_history action. show turns each element of the reply into a RedeemItem, shown by
 * a RedeemHistoryAdapter whose taps go to RedeemClickListener.
 */
package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.RedeemHistoryAdapter;
import app.model.RedeemItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward screen's second tab: the signed-in user's redeem requests, newest first; a row opens its
 * detail.
 */
public class RedeemListFragment extends ApiFragment {
    List<RedeemItem> requests = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return list(inflater, container, "user_redeem_history");
    }

    @Override
    void show(JSONArray array) throws JSONException {
        // Clears the list first so a repeated reply replaces the rows; the rows keep the server's
        // order.
        requests.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject request = array.getJSONObject(i);
            requests.add(new RedeemItem(request.getString("redeem_id"), request.getString("user_points"),
                    request.getString("request_date"), request.getString("redeem_price"), request.getString("status")));
        }
        recyclerView.setAdapter(new RedeemHistoryAdapter(getActivity(), requests, new RedeemClickListener(this), "redeem"));
    }
}
