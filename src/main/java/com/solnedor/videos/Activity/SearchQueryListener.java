/*
 * Reacts to a search submitted in MainActivity. With a network, it collapses the search view,
 * hides the keyboard and puts a SearchFragment carrying the query and a Landscape layout into the
 * main frame. Without a network it shows an alert instead. Typing without submitting does nothing.
 */
package com.solnedor.videos.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import doPost.go.R;

import app.category.SearchFragment;
import com.solnedor.videos.Util.AppState;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;

    SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {

        if (AppState.isNetworkAvailable(activity)) {
            activity.collapseSearch();
            activity.hideKeyboard();
            Fragment searchFragment = new SearchFragment();
            final Bundle bundle = new Bundle();
            bundle.putString("search", query);
            bundle.putString("typeLayout", "Landscape");
            searchFragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in frameLayout_main. The query also serves as
            // the fragment tag, and the transaction is not added to the back stack.
            transaction.replace(R.id.frameLayout_main, searchFragment, query);
            transaction.commit();
        } else {
            activity.appState.showAlert(activity.getResources().getString(R.string.internet_connection));
        }

        // Returning false lets the SearchView also perform its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true marks text changes as handled, so nothing reacts until the query is
        // submitted.
        return true;
    }
}
