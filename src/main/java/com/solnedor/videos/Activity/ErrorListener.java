package com.solnedor.videos.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener for favourite requests; errors are silently dropped.
 */
class ErrorListener implements Response.ErrorListener {
        final ManageRequestFragment host;
        ErrorListener(ManageRequestFragment host) {
            this.host = host;
        }
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    }
