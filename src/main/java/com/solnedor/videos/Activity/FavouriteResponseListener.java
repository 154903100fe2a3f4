/*
 * Volley success callback for a ManageRequestFragment: logs the response body twice at error level
 * and, for any non-null body, shows Added to favourite through the host.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.android.volley.Response;

class FavouriteResponseListener implements Response.Listener<String> {
        final ManageRequestFragment host;
        FavouriteResponseListener(ManageRequestFragment host) {
            this.host = host;
        }
        @Override
        public void onResponse(String response) {
            Log.e("response",response);
            Log.e("Response",response);
            // The body's content is never checked, so an empty string still counts.
            if (null != response) {
                host.showToast("Added to favourite");
            }
        }
    }
