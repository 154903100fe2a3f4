/*
 * Click listener tied to an addchallan activity; its onClick is empty, so taps on its view do
 * nothing.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class ChallanClickListener implements View.OnClickListener {
    final addchallan activity;

    ChallanClickListener(addchallan activity) {


        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
