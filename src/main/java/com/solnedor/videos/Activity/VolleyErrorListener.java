package com.solnedor.videos.Activity;

import android.widget.Toast;

class VolleyErrorListener implements d.a.a.r.a_2 {

    final special outer;

    VolleyErrorListener(special outer) {
        this.outer = outer;
    }

    @Override
    public void a(d.a.a.w volleyError) {
        // Only a short toast with the error text is shown; the request is not retried.
        Toast.makeText(outer, "volleyError " + volleyError, Toast.LENGTH_SHORT).show();

    }
}
