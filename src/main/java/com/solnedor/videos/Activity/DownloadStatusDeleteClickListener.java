/*
 * Delete-button handler for DownloadStatusDetail. It picks ApiKeys.downloadFiles when mediaType is
 * "image" and ApiKeys.videoFiles otherwise.
 */
package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.ImageView;

import com.solnedor.videos.Util.ApiKeys;

/**
 * Deletes the detail screen's current status when the list for the current media type is not empty.
 */
class DownloadStatusDeleteClickListener implements View.OnClickListener {

    private final DownloadStatusDetail detail;

    private final ImageView imageView;

    DownloadStatusDeleteClickListener(DownloadStatusDetail detail, ImageView imageView) {
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The click animation plays even when the list is empty and nothing is deleted.
        imageView.startAnimation(detail.clickAnimation);

        // Any mediaType other than "image", including an unexpected value, is treated as video.
        if (detail.mediaType.equals("image")) {

            if (ApiKeys.downloadFiles.size() != 0) {
                detail.deleteCurrentStatus();
            }

        } else {

            if (ApiKeys.videoFiles.size() != 0) {
                detail.deleteCurrentStatus();
            }

        }
    }
}
