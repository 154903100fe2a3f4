/*
 * Forwards taps on the WhatsApp view to AdsActivity.openWhatsApp, which opens a wa.me link with a
 * preset message.
 */
package com.solnedor.videos.ads;

import android.view.View;

class WhatsAppClickListener implements View.OnClickListener {

    final AdsActivity activity;

    WhatsAppClickListener(AdsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.openWhatsApp();


    }
}
