/*
 * Adds a drag-to-dismiss gesture to the zoom controller. onScaleBegin resets the state and records
 * whether dismissal is allowed. A motion of type 4 then switches transitionState to 3, and further
 * updates shrink the base matrix according to downward translation instead of zooming. On release,
 * a computed scale below 0.7 animates the image to zero size with state 2; otherwise it animates
 * back to the base matrix with state 1. Gestures are ignored during both animations, and only the
 * restore path turns them back on.
 */
package app.transition;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;

import ui.gesture.TransformGestureDetector;
import ui.zoom.ZoomableController;

public class TransitionZoomController extends ZoomableController implements TransitionListenerOwner {
    /**
     * When false, computeDismissScale stays 1 and a drag can never start.
     */
    public boolean adaptiveScaleEnabled = true;

    //======================state=====================//
    public int transitionState = -1;

    /**
     * Reused as the animation target, so each start overwrites it.
     */
    public final Matrix transitionMatrix = new Matrix();

    //can dismiss the photo
    public boolean canDismiss = false;

    //======================listener=================//
    public TransitionListener transitionListener;
    /**
     * On every animation frame, reports the saved matrix's scale divided by the base matrix's
     * scale, tagged with the current state.
     */
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            float currentScale = getMatrixScale(getBaseMatrix());
            float targetScale = getMatrixScale(getSavedMatrix());
            float scaleWithSaved = targetScale / currentScale;
            if (transitionListener != null) {
                transitionListener.onScaleChanged(transitionState, scaleWithSaved);
            }
        }
    };

    public TransitionZoomController(TransformGestureDetector settings, Context context) {
        super(settings, context);
    }

    /**
     * Rebuilds outTransform from the base matrix each call, scales it about the view center by
     * computeDismissScale, then adds the gesture translation when translation is enabled.
     */
    public boolean applyTransitionMatrix(Matrix outTransform) {
        TransformGestureDetector setting = getGestureDetector();
        RectF vpRect = getViewBounds();

        // 图片的原始缩放结果
        outTransform.set(getBaseMatrix());

        float scaleY = setting.getTranslationY();
        float scale = computeDismissScale();

        outTransform.postScale(scale, scale, vpRect.centerX(), vpRect.centerY());
        if (transitionListener != null) {
            transitionListener.onScaleChanged(transitionState, scale);
        }
        if (isTranslationEnabled()) {
            outTransform.postTranslate(setting.getTranslationX(), scaleY);
        }
        return false;
    }

    //======================dismiss the transition====================//
    public final void startDismissAnimation(final float scale) {
        transitionState = 2;
        setIgnoreGestures(true);
        transitionMatrix.set(getActiveTransform());
        RectF rect = getTransformedImageBounds();
        // The target is the current transform collapsed to zero size about the center of the
        // transformed image bounds.
        transitionMatrix.postScale(0, 0, rect.centerX(), rect.centerY());
        // The duration scales with the drag: scale 0.5 gives 300 ms, and since dismissal only
        // starts below 0.7 it stays under 420 ms.
        long animDuration = ((long) (600 * scale));
        if (transitionListener != null) {
            transitionListener.onAnimationStart(transitionState);
        }
        // Gestures remain ignored after onDismissEnd, because only onRestoreEnd turns them back
        // on.
        animateMatrix(transitionMatrix, animDuration, this::onDismissEnd, animatorUpdateListener);
    }

    public final float computeDismissScale() {
        float scale = 1.0f;
        if (adaptiveScaleEnabled) {
            TransformGestureDetector setting = getGestureDetector();
            float scaleY = setting.getTranslationY();

            if (setting.getTranslationY() > 0) {
                // Translation 650 gives scale 0.5 and 390 gives 0.7; the reduction is capped at
                // 0.95, so the scale never drops below 0.05, and zero or upward translation keeps
                // it at 1.
                scale = 1 - Math.min(scaleY / 1300, .95f);
            }
        }
        return scale;
    }

    private void onDismissEnd() {
        if (transitionListener != null) {
            transitionListener.onStateChanged(transitionState);
        }
    }

    //======================restore the transition====================//
    public final void startRestoreAnimation() {
        transitionState = 1;
        setIgnoreGestures(true);
        transitionMatrix.set(getBaseMatrix());
        if (transitionListener != null) {
            transitionListener.onAnimationStart(transitionState);
        }
        animateMatrix(transitionMatrix, getAnimDuration(), this::onRestoreEnd, animatorUpdateListener);
    }

    private void onRestoreEnd() {
        setIgnoreGestures(false);
        if (transitionListener != null) {
            transitionListener.onStateChanged(transitionState);
        }
    }

    //=====================override parent methods===============//
    @Override
    public void onScaleUpdate(TransformGestureDetector setting) {
        // Updates are skipped while an animation runs or while the controller is in motion.
        if (isIgnoringGestures()) {
            return;
        }

        if (isInMotion()) {
            return;
        }

        // A drag starts at most once per gesture: only from state -1, with canDismiss set and
        // motion type 4.
        if (adaptiveScaleEnabled && setting.getMotionType() == 4 && canDismiss && transitionState == -1) {
            transitionState = 3;
            if (transitionListener != null) {
                transitionListener.onAnimationStart(3);
            }
        }
        if (transitionState == 3) {
            // While dragging, the active transform is rebuilt from the base matrix instead of
            // receiving the parent's zoom update.
            applyTransitionMatrix(getActiveTransform());
            onTransformChanged();
        } else {
            super.onScaleUpdate(setting);
        }
    }

    @Override
    public void onScaleBegin(TransformGestureDetector setting) {
        // The parent runs first; if gestures are ignored, the state and canDismiss are left
        // unchanged.
        super.onScaleBegin(setting);
        if (isIgnoringGestures()) {
            return;
        }

        transitionState = -1;
        if (!isAtTopEdge()) {
            // Dismissal is allowed only when the image is not at its top edge.
            canDismiss = true;
        } else {
            canDismiss = false;
        }
    }

    @Override
    public void onScaleEnd(TransformGestureDetector setting) {
        if (isIgnoringGestures()) {
            return;
        }

        // Translation 500 gives scale about 0.615, which dismisses, while 300 gives about 0.769,
        // which restores; listeners first hear state 3 end.
        if (transitionState == 3) {
            float scale = computeDismissScale();

            if (transitionListener != null) {
                transitionListener.onStateChanged(transitionState);
            }
            if (scale < 0.7f) {
                startDismissAnimation(scale);
            } else {
                startRestoreAnimation();
            }
        } else {
            super.onScaleEnd(setting);
        }
    }

    //========================getter & setter=====================//
    public boolean isDragging() {
        // TransitionGestureListener checks this to swallow flings during a drag.
        return transitionState == 3;
    }

    public void setAdaptiveScaleEnabled(boolean adaptiveScaleEnabled) {
        this.adaptiveScaleEnabled = adaptiveScaleEnabled;
    }

    @Override
    public void setTransitionListener(TransitionListener listener) {
        transitionListener = listener;
    }
}
