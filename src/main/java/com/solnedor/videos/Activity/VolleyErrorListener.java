/*
 * Volley error listener for the special host; it shows the error's string form in a short toast
 * and does nothing else.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {

    final special host;

    VolleyErrorListener(special host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(host, "volleyError " + volleyError, Toast.LENGTH_SHORT).show();

    }
}
