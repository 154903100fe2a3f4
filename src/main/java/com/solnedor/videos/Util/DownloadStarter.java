/*
 * Builds a fresh OkHttpClient on the service and enqueues a GET for the service's downloadUrl,
 * with DownloadResponseCallback handling the response.
 */
package com.solnedor.videos.Util;

import okhttp3.OkHttpClient;
import okhttp3.Request;

class DownloadStarter implements Runnable {
  final DownloadService service;
  
  DownloadStarter(final DownloadService service) {
    this.service = service;
  }
  
  @Override
  public void run() {
    service.client = new OkHttpClient();
    final Request.Builder builder = new Request.Builder();
    builder.url(service.downloadUrl);
    // Requests the body without compression.
    builder.header("Accept-Encoding", "identity");
    builder.get();
    builder.tag("c_tag");
    service.client.newCall(builder.build()).enqueue(new DownloadResponseCallback(this));
  }
}
