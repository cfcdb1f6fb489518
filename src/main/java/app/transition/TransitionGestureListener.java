/*
 * Gesture listener that stops flings while the photo view's controller is in its drag state, and
 * otherwise lets the zoom listener handle them.
 */
package app.transition;

import android.view.MotionEvent;

import com.netease.frescophotoview.transition.FrescoTransitionPhotoView;

import ui.zoom.ZoomGestureListener;

public class TransitionGestureListener extends ZoomGestureListener {
    public FrescoTransitionPhotoView photoView2;

    public TransitionGestureListener(FrescoTransitionPhotoView photoView) {
        super(photoView);
        photoView2 = photoView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Assumes the view's controller is a TransitionZoomController; while it reports dragging,
        // the fling is swallowed.
        if (((TransitionZoomController) photoView2.getZoomableController()).isDragging()) {
            return false;
        }
        super.onFling(e1, e2, velocityX, velocityY);
        // Returns false even after the parent has handled the fling.
        return false;
    }
}
