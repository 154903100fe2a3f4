/*
 * Volley response handler for specialclick: a non-null reply is logged twice and confirmed to the
 * user with a "Record Added-Successfully" toast, whatever its content.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.android.volley.Response;

class SpecialClickResponseListener implements Response.Listener<String> {

    private final specialclick specialClick;

    SpecialClickResponseListener(specialclick specialClick) {
        this.specialClick = specialClick;
    }

    @Override
    public void onResponse(String response) {

        Log.e("response", response);
        Log.e("Response", response);

        if (response != null) {
            specialClick.showToast("Record Added-Successfully");
        }
    }
}
