// Stand-in for CoreProgress's ProgressUIListener (io.github.lizhangqu:coreprogress, not served): it hears
// the bytes of a body that ProgressHelper wraps and hands each step to the main looper, as the library's
// UI listener does: the start with the total, the bytes so far with their share (0 to 1) and speed
// (bytes a second), and the end.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class ProgressUIListener {
    private final Handler mainLooper = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean finished;
    private long startTime;

    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }

    /** From the I/O thread: numBytes of totalBytes (-1 when unknown) have passed; the first report starts. */
    void progress(final long numBytes, final long totalBytes) {
        if (!started) {
            started = true;
            startTime = SystemClock.elapsedRealtime();
            mainLooper.post(() -> onUIProgressStart(totalBytes));
        }
        final float percent = totalBytes > 0 ? (float) numBytes / totalBytes : 0;
        final float speed = numBytes * 1000f / Math.max(1, SystemClock.elapsedRealtime() - startTime);
        mainLooper.post(() -> onUIProgressChanged(numBytes, totalBytes, percent, speed));
    }

    /** From the I/O thread: the body has ended; reported once. */
    void finish() {
        if (!finished) {
            finished = true;
            mainLooper.post(this::onUIProgressFinish);
        }
    }
}
