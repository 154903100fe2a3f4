// Stand-in for CoreProgress's ProgressHelper (io.github.lizhangqu:coreprogress, not served): a response
// body whose bytes, as they are read, or a request body whose bytes, as they are sent, are reported to a
// ProgressUIListener.
package io.github.lizhangqu.coreprogress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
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

    public static RequestBody withProgress(final RequestBody body, final ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    private long sent;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        sent += byteCount;
                        listener.progress(sent, total);
                    }
                });
                body.writeTo(counted);
                counted.flush();
                listener.finish();
            }
        };
    }
}
