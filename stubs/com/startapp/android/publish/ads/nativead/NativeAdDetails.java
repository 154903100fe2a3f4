// Stand-in for StartApp's NativeAdDetails (not served): a native ad with nothing in it (no image, empty
// texts); clicks on its views go nowhere.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {
    NativeAdDetails() {
    }

    public Bitmap getImageBitmap() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public float getRating() {
        return 0f;
    }

    public String getImageUrl() {
        return "";
    }

    public String getSecondaryImageUrl() {
        return "";
    }

    public void registerViewForInteraction(View view) {
    }
}
