/*
 * Runnable capturing a CropImageActivity and a Bitmap at construction and, when run, passing both
 * to the static CropImageActivity.access$2600, so that call can happen later on whichever thread
 * runs it.
 */
package com.soundcloud.android.crop;

import android.graphics.Bitmap;

class g_2 implements Runnable {

    final CropImageActivity b;
    final Bitmap a;

    g_2(CropImageActivity cropActivity, Bitmap bitmap) {
        this.b = cropActivity;
        this.a = bitmap;
    }

    @Override
    public void run() {
        CropImageActivity.access$2600(b, a);
    }
}
