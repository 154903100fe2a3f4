/*
 * Shows any Volley error for the profile form as a short toast, with "volleyError " followed by
 * the error's string form.
 */
package app.category;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
    private final ProfileFormFragment fragment;

    VolleyErrorListener(ProfileFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), "volleyError " + error,
                Toast.LENGTH_SHORT).show();
    }
}
