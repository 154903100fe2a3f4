package app.category;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

/**
 * Builds the spinner from a response string whose items are separated by "=", for example "a=b=c"
 * gives three entries.
 */
class SpinnerLoadListener implements Response.Listener<String> {
    final ProfileFormFragment presenter;

    SpinnerLoadListener(ProfileFormFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String response) {
        Log.e("response", response);
        Log.e("Response", response);
        if (response != null) {
            presenter.spinnerAdapter = new ArrayAdapter<>( // Customizing Spinner List
                    presenter.getContext(),
                    android.R.layout.simple_spinner_item, response.split("="));

            // set simple layout resource file
            // for each item of the Spinner
            presenter.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // set adapter into the Spinner
            presenter.spinner.setAdapter(presenter.spinnerAdapter);

            // The selection listener is attached after the adapter so selection reads items from
            // the new list.
            presenter.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        }
    }
}
