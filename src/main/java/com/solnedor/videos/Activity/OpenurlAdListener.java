package com.solnedor.videos.Activity;

class OpenurlAdListener implements com.google.android.gms.ads.e.c_2 {
    final OpenurlActivity activity;

    OpenurlAdListener(OpenurlActivity openurlActivity) {
        this.activity = openurlActivity;
    }

    public void a(com.google.android.gms.ads.e.b_2 status) {
    }
}
