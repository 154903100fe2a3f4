// Stand-in for CoreProgress's ProgressHelper (io.github.lizhangqu:coreprogress, not served): a response
// body whose bytes, as they are read, are reported to a ProgressUIListener.
package io.github.lizhangqu.coreprogress;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressHelper {

    public static ResponseBody withProgress(final ResponseBody body, final ProgressUIListener listener) {
        ForwardingSource counted = new ForwardingSource(body.source()) {
            private long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                if (n == -1) {
                    listener.finish();
                } else {
                    read += n;
                    listener.progress(read, body.contentLength());
                }
                return n;
            }
        };
        return ResponseBody.create(body.contentType(), body.contentLength(), Okio.buffer(counted));
    }
}
