package com.solnedor.videos.Util;

class DownloadStarter implements Runnable {
  final DownloadService service;
  
  DownloadStarter(final DownloadService service) {
    this.service = service;
  }
  
  @Override
  public void run() {
    service.client = new i.H();
    final i.K.a_2 builder = new i.K.a_2();
    builder.b(service.downloadUrl);
    builder.a("Accept-Encoding", "identity");
    builder.b();
    builder.a((Object) "c_tag");
    service.client.a(builder.a()).a(new DownloadHolder(this));
  }
}
