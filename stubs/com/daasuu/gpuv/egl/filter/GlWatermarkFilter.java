// Stand-in for GPUVideo-android's GlWatermarkFilter (not served): the watermark picture and its corner,
// which the stand-in composer does not draw.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter {

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
    }

    public enum Position {
        RIGHT_BOTTOM
    }
}
