/*
 * Fills the profile form's spinner from a Volley string response whose items are separated by "="
 * characters. It then installs a selection listener that copies the chosen item back onto the
 * form.
 */
package app.category;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

class SpinnerLoadListener implements Response.Listener<String> {
    final ProfileFormFragment fragment;

    SpinnerLoadListener(ProfileFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.e("response", response);
        Log.e("Response", response);
        if (response != null) {
            // Example: the response "A=B=C" gives the three items A, B and C, a response with no
            // "=" gives one item, and an empty string gives one empty item.
            fragment.spinnerAdapter = new ArrayAdapter<>( // Customizing Spinner List
                    fragment.getContext(),
                    android.R.layout.simple_spinner_item, response.split("="));

            // set simple layout resource file
            // for each item of the Spinner
            fragment.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // set adapter into the Spinner
            fragment.spinner.setAdapter(fragment.spinnerAdapter);

            fragment.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        }
    }
}
