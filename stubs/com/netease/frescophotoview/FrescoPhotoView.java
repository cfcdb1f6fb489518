// Stand-in for the maker's Fresco photo view library (com.netease.frescophotoview): a drawee view that a pinch zooms
// (1x to 3x, a double tap resets), a drag pans while zoomed, and that reports taps to the listener it is given.
package com.netease.frescophotoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Feeds every touch to a pinch detector, which scales the view within 1x to 3x through setZoom,
 * and to a gesture detector. A double tap resets scale and offset, a confirmed single tap goes to
 * the tap listener, and a drag while zoomed pans within half the overflow (width 1000 at 2x pans
 * at most ±500). With nested scrolling on, the parent may not intercept while zoomed or
 * multi-touch.
 */
public class FrescoPhotoView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;

    private GestureDetector.SimpleOnGestureListener tapListener;
    private boolean horizontalNestedScrollEnabled;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public FrescoPhotoView(Context context) {
        this(context, null);
    }

    public FrescoPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrescoPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tapListener != null && tapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(1f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() <= 1f) {
                    return false;
                }
                float maxX = getWidth() * (getScaleX() - 1f) / 2f;
                float maxY = getHeight() * (getScaleY() - 1f) / 2f;
                setTranslationX(clamp(getTranslationX() - distanceX, maxX));
                setTranslationY(clamp(getTranslationY() - distanceY, maxY));
                return true;
            }
        });
    }

    /** While zoomed, a horizontal drag pans the photo instead of scrolling the pager around it. */
    public void setHorizontalNestedScrollEnabled(boolean enabled) {
        horizontalNestedScrollEnabled = enabled;
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapListener = listener;
    }

    private void setZoom(float scale) {
        float zoom = Math.max(1f, Math.min(MAX_SCALE, scale));
        setScaleX(zoom);
        setScaleY(zoom);
        if (zoom == 1f) {
            setTranslationX(0f);
            setTranslationY(0f);
        }
    }

    private static float clamp(float value, float max) {
        return Math.max(-max, Math.min(max, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null && horizontalNestedScrollEnabled) {
            parent.requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
