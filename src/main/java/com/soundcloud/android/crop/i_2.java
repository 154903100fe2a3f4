/*
 * Runnable that calls b() on its a_2 task, calls invalidate() on the activity's m, and when m.l_3
 * holds exactly one entry stores it in n and calls a(true) on it.
 */
package com.soundcloud.android.crop;

class i_2 implements Runnable {

    final CropImageActivity.a_2 a;

    i_2 (final CropImageActivity.a_2 task) {
        this.a = task;
    }

    @Override
    public void run() {
        a.b();
        a.this$0.m.invalidate();

        //handle new slected region
        if (a.this$0.m.l_3.size() == 1) {
            a.this$0.n = a.this$0.m.l_3.get(0);
            a.this$0.n.a(true);
        }

    }
}
