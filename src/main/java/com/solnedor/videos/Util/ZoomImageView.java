/*
 * Passes every touch to a ScaleGestureDetector. onScale multiplies the current X scale by the
 * gesture's factor, clamps the result between 1 and 4, and applies it to both axes, pivoting on
 * the fingers' focus point.
 */
package com.solnedor.videos.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that two fingers zoom, around the point between them, up to four times its size.
 */
public class ZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {

    private final ScaleGestureDetector detector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps every later event of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The clamp keeps the view from shrinking below its own size or growing past four times
        // it: 3.5 × 1.2 gives 4, and 1.0 × 0.8 gives 1.
        float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), 4f));
        setPivotX(detector.getFocusX());
        setPivotY(detector.getFocusY());
        setScaleX(scale);
        setScaleY(scale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
