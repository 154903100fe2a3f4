/*
 * Click handler for a StatusDetail button: it plays the activity's shared animation on the given
 * image view, then asks the activity to save the status.
 */
package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.ImageView;

class DetailClickListener implements View.OnClickListener {
    final StatusDetail detail;
    final ImageView imageView;

    DetailClickListener(StatusDetail activity, ImageView imageView){
        this.detail = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        this.imageView.startAnimation(this.detail.animation);
        this.detail.saveStatus();
    }
}
