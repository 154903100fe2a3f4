// Stand-in for Appnext's OnVideoEnded callback (not served).
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
