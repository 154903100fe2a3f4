/*
 * Callback that ignores the url it is handed, stores AppConfig.govBusUrl under the url preference
 * key, commits it, and then opens OpenurlActivity.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;

import app.common.core.callback.StringCallback;

class OpenUrlListener implements StringCallback {
        final MainActivity activity;
        OpenUrlListener(MainActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onResult(String url) {
            activity.prefsEditor.putString("url", AppConfig.govBusUrl);
            // commit writes synchronously, so the value is saved before the next activity starts.
            activity.prefsEditor.commit();
            activity.prefsEditor.apply();
            activity.startActivity(new Intent(activity, OpenurlActivity.class));
        }
    }
