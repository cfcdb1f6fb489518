/*
 * Fans each GestureDetector callback out to two listeners. The optional delegate, set through
 * setDelegate, is called first and its return value is discarded. The required ZoomGestureListener
 * is called second, and its result is what the detector sees. An outside listener can therefore
 * observe gestures without changing how the zoom handling consumes them.
 */
package ui.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DelegatingGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Must be non-null, since every callback dereferences it.
     */
    public ZoomGestureListener gestureListener;
    /**
     * Optional; null skips the extra call.
     */
    public GestureDetector.SimpleOnGestureListener delegate;

    public DelegatingGestureListener(ZoomGestureListener gestureListener)
    {
        this.gestureListener = gestureListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (delegate != null) {
            delegate.onDoubleTap(e);
        }
        return gestureListener.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (delegate != null) {
            delegate.onDoubleTapEvent(e);
        }
        return gestureListener.onDoubleTapEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (delegate != null) {
            delegate.onDown(e);
        }
        return gestureListener.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (delegate != null) {
            delegate.onFling(e1, e2, velocityX, velocityY);
        }
        return gestureListener.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (delegate != null) {
            delegate.onLongPress(e);
        }
        gestureListener.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (delegate != null) {
            delegate.onScroll(e1, e2, distanceX, distanceY);
        }
        return gestureListener.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if (delegate != null) {
            delegate.onShowPress(e);
        }
        gestureListener.onShowPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (delegate != null) {
            delegate.onSingleTapConfirmed(e);
        }
        return gestureListener.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (delegate != null) {
            delegate.onSingleTapUp(e);
        }
        return gestureListener.onSingleTapUp(e);
    }

    /**
     * Can be replaced, or cleared with null, at any time; the next callback uses whatever is set.
     */
    public void setDelegate(GestureDetector.SimpleOnGestureListener delegate) {
        this.delegate = delegate;
    }
}
