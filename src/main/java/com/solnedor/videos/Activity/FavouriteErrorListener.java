/*
 * Volley error callback holding a ManageRequestFragment; its handler has an empty body, so any
 * failed request is ignored and the user sees nothing.
 */
package com.solnedor.videos.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FavouriteErrorListener implements Response.ErrorListener {
        final ManageRequestFragment host;
        FavouriteErrorListener(ManageRequestFragment host) {
            this.host = host;
        }
        @Override
        public void onErrorResponse(VolleyError error) {

        }
    }
