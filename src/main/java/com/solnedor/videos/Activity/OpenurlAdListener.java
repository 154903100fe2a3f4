package com.solnedor.videos.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class OpenurlAdListener implements OnInitializationCompleteListener {
    final OpenurlActivity activity;

    OpenurlAdListener(OpenurlActivity openurlActivity) {
        this.activity = openurlActivity;
    }

    public void onInitializationComplete(InitializationStatus status) {
    }
}
