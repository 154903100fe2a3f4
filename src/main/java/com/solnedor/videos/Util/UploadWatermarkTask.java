/*
 * Runs the watermark step of an upload. run fetches or falls back to a watermark bitmap, shrinks
 * it when the size listener asked for that, and starts GPUMp4Composer; it returns while the
 * composer works. The composer then calls back: progress goes out as message 1 with arg1 1,
 * completion points pendingPath at the copy and starts the upload, and failure sends message 2.
 */
package com.solnedor.videos.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import doPost.go.R;

/**
 * Stamps the app's watermark (the bundled one when the server's can't be had) on the video to upload,
 * into the external cache, and uploads the stamped copy; a failed stamp ends the service.
 */
class UploadWatermarkTask implements Runnable, GPUMp4Composer.Listener {
    final UploadService service;
    String stampedPath;

    UploadWatermarkTask(UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        // Any IOException, including a malformed URL, falls back to the bundled drawable;
        // try-with-resources closes the stream in every case.
        try (InputStream in = new URL(ApiKeys.currentVideo.getWatermarkUrl()).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.watermark);
        }
        if (service.scaleWatermark) {
            bitmap = service.scaleBitmap(bitmap, 40, 40);
            // Cleared once used, so a later stamp is only shrunk if the size listener sets the
            // flag again.
            service.scaleWatermark = false;
        }
        // The copy keeps the source's file name in the external cache, so a picked clip.mp4 is
        // written to the cache as clip.mp4.
        stampedPath = new File(service.getExternalCacheDir(), new File(service.videoLocalPath).getName()).getPath();
        new GPUMp4Composer(service.videoLocalPath, stampedPath)
                .filter(new GlWatermarkFilter(bitmap, GlWatermarkFilter.Position.RIGHT_BOTTOM))
                .listener(this)
                .start();
    }

    @Override
    public void onProgress(double progress) {
        // arg1 1 makes the handler label the progress as the watermark step; a progress of 0.37 is
        // sent as "37".
        service.handler.obtainMessage(1, 1, 0, "" + (int) (progress * 100)).sendToTarget();
    }

    @Override
    public void onCompleted() {
        // Because pendingPath now names the stamped copy, UploadTask posts that file rather than
        // the original.
        service.pendingPath = stampedPath;
        service.startUpload();
    }

    @Override
    public void onFailed(Exception exception) {
        service.handler.obtainMessage(2, "0").sendToTarget();
    }
}
