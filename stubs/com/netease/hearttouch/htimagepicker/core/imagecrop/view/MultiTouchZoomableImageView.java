// Stand-in for the image picker library's touch-driven zoomable image view: one finger pans,
// two fingers pinch-zoom, a double tap zooms in or back to fit.
package com.netease.hearttouch.htimagepicker.core.imagecrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.netease.hearttouch.htimagepicker.core.view.base.BaseZoomableImageView;

public class MultiTouchZoomableImageView extends BaseZoomableImageView {

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public MultiTouchZoomableImageView(Context context) {
        super(context);
        initDetectors(context);
    }

    public MultiTouchZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetectors(context);
    }

    private void initDetectors(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scaleDetector.isInProgress()) {
                    panBy(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isZoomedOut()) {
                    zoomTo(2f, e.getX(), e.getY());
                } else {
                    zoomToFit();
                }
                return true;
            }
        });
    }

    /**
     * Called when a touch gesture ends (the last finger is lifted).
     */
    public void onGestureEnd() {
        moveIntoBounds(true, true, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageBitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onGestureEnd();
        }
        return true;
    }
}
