/*
 * Shows the categories as a two-column grid inside a dialog. onCreateView fetches the list with a
 * GET to AppConfig's categories address. CategoryPickerResponseHandler then fills categoryList and
 * sets the grid's adapter, with a select listener that is handed this fragment.
 */
package app.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.solnedor.videos.Activity.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryItem;
import doPost.go.R;

/**
 * Category picker: a grid of the server's categories; picking one opens its list in the main frame.
 */
public class CategoryPickerFragment extends DialogFragment {

    /**
     * Starts empty for each fragment object; the response handler appends to it.
     */
    List<CategoryItem> categoryList = new ArrayList<>();
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        // The app's shared preferences and an editor are kept as fields, where the select listener
        // that gets this fragment can reach them.
        preferences = getActivity().getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
        progressBar = view.findViewById(R.id.progressbar_category);
        recyclerView = view.findViewById(R.id.recyclerView_category);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The request starts before the view is returned, and the response handler checks for a
        // missing activity when the reply arrives.
        new AsyncHttpClient().get(AppConfig.getCategoriesUrl, new CategoryPickerResponseHandler(this));
        return view;
    }

    /**
     * Lets classes in this package dismiss the dialog.
     */
    void close() {
        dismiss();
    }
}
