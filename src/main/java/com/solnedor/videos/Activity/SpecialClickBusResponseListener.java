/*
 * Volley response handler that stores a bus reply for specialclick after stripping its whitespace.
 * A null reply is ignored.
 */
package com.solnedor.videos.Activity;

import android.util.Log;

import com.android.volley.Response;

class SpecialClickBusResponseListener implements Response.Listener<String> {

    private final specialclick specialClick;

    SpecialClickBusResponseListener(specialclick specialClick) {
        this.specialClick = specialClick;
    }

    @Override
    public void onResponse(String response) {

        Log.e("response", response);
        Log.e("Response", response);

		if (response != null) {
            // The bus table is cleared before saving, so it holds only the latest reply.
            specialClick.clearTable("bus");
            // All whitespace is removed, so " a b\n" is saved as "ab".
            specialClick.saveBusValue(response
					.replaceAll("\\s", "").replace("\n", "").replaceAll(" ", ""));
		}
    }
}
