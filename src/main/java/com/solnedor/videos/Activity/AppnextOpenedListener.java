/*
 * Appnext open callback that sets its special host's ad name to APPNEXTINTERREWARDED and action to
 * OPEN, calls reportUsage, then shows a long OPEN toast.
 */
package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdOpened;

class AppnextOpenedListener implements OnAdOpened {
        final special host;
        AppnextOpenedListener(special host) {
            this.host = host;
        }
        @Override
        public void adOpened() {
            host.adName = "APPNEXTINTERREWARDED";
            host.actionName = "OPEN";
            host.reportUsage();
            Toast.makeText(host.getApplicationContext(), "OPEN ", Toast.LENGTH_LONG).show();
        }
    }
