/*
 * Handles zoom gestures for a photo view. A double tap snaps the scale through the controller's
 * ScaleCalculator and animates there with gestures locked. A fling is passed to the controller
 * only while p() exceeds o(). Both cast the view's controller to ZoomableController, so the view
 * must use one.
 */
package ui.zoom;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.netease.frescophotoview.FrescoPhotoView;

public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final FrescoPhotoView photoView;

    /**
     * Holds the position of the double tap's down event.
     */
    public final PointF lastDownPoint = new PointF();

    public ZoomGestureListener(FrescoPhotoView frescoPhotoView) {
        photoView = frescoPhotoView;
    }

    //////////////////////////////////////override

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        ZoomableController zoomableController = (ZoomableController) photoView.getZoomableController();

        PointF pt = new PointF(e.getX(), e.getY());

        // Down records the point, up starts the snap, and any other action is consumed with no
        // effect.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownPoint.set(pt);
                break;
            case MotionEvent.ACTION_UP:
                final long duration = zoomableController.getAnimDuration();
                ScaleCalculator scaleCalculator = zoomableController.getScaleCalculator();
                scaleCalculator.getSnapScale(zoomableController.p());
                float s1 = scaleCalculator.getSnapScale(zoomableController.p());

                // 锁定双击操作，当双击动画结束时解锁
                zoomableController.setIgnoreGestures(true);
                // Flags 7 clamp both axes and the scale. Gestures stay ignored until the animation
                // ends or is cancelled, at which point unlockGestures runs.
                zoomableController.animateScaleTo(s1, pt, 7, duration, () -> unlockGestures(zoomableController), null);
                break;
        }

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ZoomableController zoomableController = (ZoomableController) photoView.getZoomableController();

        if(zoomableController.p() > zoomableController.o()) {
            zoomableController.fling((int) velocityX, (int) velocityY);
        }

        // Returning false reports the fling as unhandled even when the controller starts one.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    public static void unlockGestures(ZoomableController zoomableController)
    {
        zoomableController.setIgnoreGestures(false);
    }
}
