package app.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solnedor.videos.Util.AppState;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A screen that shows one reply of the JSON API: its progress bar, its empty view and what it makes of
 * the reply's array.
 */
abstract class ApiFragment extends Fragment {
    /**
     * These three must be set before load(), since the reply handler reads progressBar and
     * emptyView.
     */
    View progressBar;
    View emptyView;
    RecyclerView recyclerView;

    /** Posts the call; a non-empty reply goes to show(), any other shows the empty view. */
    void load(JsonObject request) {
        // Stays visible until ApiResponseHandler gets a success or a failure.
        progressBar.setVisibility(View.VISIBLE);
        AppState.postApi(request, new ApiResponseHandler(this));
    }

    /** The list screen of category_fragment, loading the signed-in user's rows of the method. */
    View list(LayoutInflater inflater, ViewGroup container, String methodName) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        progressBar = view.findViewById(R.id.progressbar_category);
        emptyView = view.findViewById(R.id.textView_category);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AppState appState = new AppState(getActivity());
        JsonObject request = AppState.apiRequest(methodName);
        // Signed out, this stores a JSON null for user_id rather than leaving the key out.
        request.addProperty("user_id", appState.preferences.getString(appState.prefUserId, null));
        load(request);
        return view;
    }

    /**
     * Called only with a non-empty array; a JSONException thrown here shows the empty view.
     */
    abstract void show(JSONArray array) throws JSONException;
}
