package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.ImageView;

import com.solnedor.videos.Util.ApiKeys;

/**
 * Handles the next button for the item at the current pager position.
 */
class DownloadStatusNextClickListener implements View.OnClickListener {

    private final DownloadStatusDetail detail;

    private final ImageView imageView;

    DownloadStatusNextClickListener(DownloadStatusDetail detail, ImageView imageView) {
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        imageView.startAnimation(detail.clickAnimation);

        if (detail.mediaType.equals("image")) {
            // currentPosition must lie inside the chosen list; an empty list throws here because,
            // unlike the delete-click listener, this code does not check the size first.
            detail.handleNextClick(
                    ApiKeys.downloadFiles.get(
                            detail.currentPosition
                    ).toString()
            );
        } else {
            detail.handleNextClick(
                    ApiKeys.videoFiles.get(
                            detail.currentPosition
                    ).toString()
            );
        }
    }
}
