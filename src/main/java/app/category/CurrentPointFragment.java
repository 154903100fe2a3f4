package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.RewardPointAdapter;
import app.model.PointItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward screen's first tab: the signed-in user's points not yet claimed, entry by entry.
 */
public class CurrentPointFragment extends ApiFragment {
    /**
     * Cleared at the start of every show, so a repeated reply replaces the entries instead of
     * appending to them.
     */
    List<PointItem> points = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built with "user_points", and the reply's array comes back through show.
        return list(inflater, container, "user_points");
    }

    /** An entry of points as the JSON API gives it. */
    static PointItem point(JSONObject point) throws JSONException {
        // All six keys must be present. A missing one throws out of show before the adapter is
        // set.
        return new PointItem(point.getString("name"), point.getString("image"), point.getString("type"),
                point.getString("date"), point.getString("time"), point.getString("point"));
    }

    @Override
    void show(JSONArray array) throws JSONException {
        points.clear();
        for (int i = 0; i < array.length(); i++) {
            points.add(point(array.getJSONObject(i)));
        }
        recyclerView.setAdapter(new RewardPointAdapter(getActivity(), points));
    }
}
