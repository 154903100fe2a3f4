/*
 * Builds and sends the upload request for an UploadService, reading every input from that
 * service's fields. run assembles the form, wraps the body so CoreProgress reports progress, and
 * enqueues the call, so it returns at once. Each progress callback becomes a message 1 to the
 * service's handler. Success and failure both become a message 2.
 */
package com.solnedor.videos.Util;

import java.io.File;
import java.io.IOException;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the video (pendingPath) with its details to uploadUrl as a multipart form, tagged "c_tag" so
 * that STOP can cancel it; CoreProgress reports the bytes sent to the notification, and the answer (or
 * a failure) ends the service.
 */
class UploadTask extends ProgressUIListener implements Runnable, Callback {
    final UploadService service;

    UploadTask(UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The client is stored on the service rather than in a local, so that code holding the
        // service can reach the call sent through it.
        service.client = new OkHttpClient();
        // names and values are parallel arrays: index i of one matches index i of the other. A
        // null value drops its part entirely, so a null videoDescription sends no
        // video_description field.
        String[] names = {"user_id", "cat_id", "video_type", "video_title", "video_duration", "video_description", "layout_type"};
        String[] values = {service.userId, service.catid, service.videoType, service.videoTitle, service.videoDuration, service.videoDescription, service.layoutType};
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                form.addFormDataPart(names[i], values[i]);
            }
        }
        // pendingPath is either the picked video or, after a watermark, the stamped copy that
        // UploadWatermarkTask stores there.
        File video = new File(service.pendingPath);
        form.addFormDataPart("video_local", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video));
        Request request = new Request.Builder()
                .url(service.uploadUrl)
                .post(ProgressHelper.withProgress(form.build(), this))
                .tag("c_tag")
                .build();
        // enqueue runs the call on OkHttp's own threads, which is why every callback below reports
        // through the service's handler instead of touching views.
        service.client.newCall(request).enqueue(this);
    }

    @Override
    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
        // The code treats percent as a fraction: 0.425 becomes "42", since the int cast truncates.
        // The handler parses the string back with Integer.parseInt.
        service.handler.obtainMessage(1, "" + (int) (100 * percent)).sendToTarget();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The handler parses obj as an integer before it checks what, so even the end message
        // carries a numeric string.
        service.handler.obtainMessage(2, "0").sendToTarget();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is not read; closing the response frees its connection before the service is
        // told to stop.
        response.close();
        service.handler.obtainMessage(2, "0").sendToTarget();
    }
}
