/*
 * Previous-button handler for the detail screen. It plays the click animation, then passes the
 * path of the file at currentPosition to handlePrevClick. The file comes from downloadFiles when
 * mediaType is "image" and from videoFiles for any other value.
 */
package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.ImageView;

import com.solnedor.videos.Util.ApiKeys;

class DownloadStatusPrevClickListener implements View.OnClickListener {

    private final DownloadStatusDetail detail;

    private final ImageView imageView;

    DownloadStatusPrevClickListener(DownloadStatusDetail detail, ImageView imageView) {
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        imageView.startAnimation(detail.clickAnimation);

        if (detail.mediaType.equals("image")) {
            detail.handlePrevClick(ApiKeys.downloadFiles.get(detail.currentPosition).toString());
        } else {
            detail.handlePrevClick(ApiKeys.videoFiles.get(detail.currentPosition).toString());
        }

    }
}
