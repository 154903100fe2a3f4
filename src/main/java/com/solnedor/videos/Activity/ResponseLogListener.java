/*
 * Volley success listener that writes the response body to the error log under both "response" and
 * "Response"; the host is never read.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.android.volley.Response;

class ResponseLogListener implements Response.Listener<String> {

    final special host;

    ResponseLogListener(special host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response) {
        Log.e("response", response);
        Log.e("Response", response);
    }
}
