/*
 * Volley error handler for specialclick that shows the error's text as a short toast with a
 * "volleyError" prefix; nothing is retried or stored.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SpecialClickConfigErrorListener implements Response.ErrorListener {

    private final specialclick specialClick;

    SpecialClickConfigErrorListener(specialclick specialClick) {
        this.specialClick = specialClick;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(specialClick, "volleyError " + volleyError, Toast.LENGTH_SHORT).show();
    }
}
