package com.solnedor.videos.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp's answer to the download: the body, read through CoreProgress so that DownloadProgressListener hears
 * its progress, goes to downloadDir/fileName; a failed call ends the service.
 */
class DownloadResponseCallback implements Callback {
    final DownloadStarter starter;

    DownloadResponseCallback(DownloadStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed call sends the same end message as a finished one, with "0".
        starter.service.handler.obtainMessage(2, "0").sendToTarget();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // With the watermark on, downloadDir is the external cache, so the file lands there first.
        File file = new File(starter.service.downloadDir, starter.service.fileName);
        // Wrapping the body makes each read report progress to the listener. Both streams close
        // when the copy ends or fails.
        try (InputStream in = ProgressHelper.withProgress(response.body(), new DownloadProgressListener(this)).byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 only at the end of the body.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
