// Stand-in for Appnext's OnAdError callback (not served).
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
