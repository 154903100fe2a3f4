// Stand-in for Appnext's OnAdClicked callback (not served).
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
