/*
 * Click handler that plays the detail animation and opens the media item at the activity's current
 * position.
 */
package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.ImageView;

import com.solnedor.videos.Util.ApiKeys;

class MediaOpenClickListener implements View.OnClickListener {
    final StatusDetail detail;
    final ImageView imageView;

    MediaOpenClickListener(StatusDetail activity, ImageView imageView){
        this.detail = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        this.imageView.startAnimation(this.detail.animation);
        // type must be non-null; "image" takes the path from statusFiles, any other value from
        // videoPaths, and position must be a valid index in that list.
        if (this.detail.type.equals("image")) {
            this.detail.openMedia(ApiKeys.statusFiles.get(this.detail.position).toString());
        } else {
            this.detail.openMedia(ApiKeys.videoPaths.get(this.detail.position).toString());
        }
    }
}
