package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {

    final special outer;

    VolleyErrorListener(special outer) {
        this.outer = outer;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only a short toast with the error text is shown; the request is not retried.
        Toast.makeText(outer, "volleyError " + volleyError, Toast.LENGTH_SHORT).show();

    }
}
