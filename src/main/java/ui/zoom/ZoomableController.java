/*
 * Adds animated scaling, bounds recovery, damped over-scaling and flinging to the base zoom
 * controller. b() starts a gesture by stopping motion and snapshotting j() into baseMatrix. a()
 * rebuilds j() from that snapshot on each update. c() animates back when isOutOfBounds() holds at
 * the end. Animations blend the nine values of j() toward a target built in animMatrix and push
 * each frame through J(). Flings offset flingStartMatrix by the Scroller's position.
 */
package ui.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import gestures.TransformGestureDetector;

public class ZoomableController extends com.netease.frescophotoview.a_2 {

    public Context context;
    public ScaleCalculator scaleCalculator;

    public Scroller scroller;

    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final float[] tempValues = new float[9];

    public final Matrix animMatrix = new Matrix();
    // 保存的整个对象缩放和位移变换矩阵
    public final Matrix savedMatrix = new Matrix();
    /**
     * Copy of j() taken when a gesture begins; every update in a() starts again from it, so scale
     * and translation apply relative to the gesture's start and do not accumulate.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Copy of j() taken when the fling began; each fling frame is this matrix plus the Scroller
     * offset.
     */
    public final Matrix flingStartMatrix = new Matrix();

    public boolean allowPan = false;
    public long animDuration = 400;
    /**
     * While set, a(), b() and c() return at once; resetRunnable or unlockGestures clears it.
     */
    public boolean ignoreGestures = false;
    /**
     * Gesture scale relative to baseMatrix; reset to 1 when a gesture starts or an animation
     * finishes.
     */
    public float currentScale = 1;
    // 上一次手势的触点数
    public int lastState = 0;

    public final ValueAnimator scaleAnimator;

    public final RectF tempRect = new RectF();

    /**
     * Completion for the bounds animation started in c(). It runs on cancel as well as on end, so
     * gestures are never left locked by it.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            setIgnoreGestures(false);
        }
    };

    public ZoomableController(TransformGestureDetector transform, Context context) {
        super(transform);
        scaleAnimator = ValueAnimator.ofFloat(0, 1);
        scaleAnimator.setInterpolator(new DecelerateInterpolator(1.2f));

        this.context = context;
        scroller = new Scroller(this.context);
    }

    //////////////////////////////////////override

    @Override
    public boolean t() {
        return !isInMotion() && super.t();
    }

    @Override
    public void a(TransformGestureDetector state) {
        if (ignoreGestures) {
            return;
        }

        if (isInMotion()) {
            return;
        }

        // Dropping from two pointers to one starts an animation back into range and leaves
        // lastState and currentScale unchanged. Otherwise the pointer count and the gesture's
        // scale are recorded.
        if (state.getPointerCount() == 1 && lastState == 2) {
            animateToBounds(null, null);
        }
        else {
            lastState = state.getPointerCount();
            currentScale = state.getScale();
        }

        // j() is overwritten in place from baseMatrix, so the whole gesture so far is reapplied on
        // every update.
        applyScaleAndTranslate(j());
        D();
    }

    @Override
    public void b(TransformGestureDetector state) {
        if (ignoreGestures) {
            return;
        }

        // Motion stops before j() is copied, so no animation frame or fling step changes it after
        // the snapshot.
        currentScale = 1;
        stopAll();

        // 记录当前缩放和位移矩阵，作为后续变换的起始值
        baseMatrix.set(j());
        lastState = state.getPointerCount();
    }

    @Override
    public void c(TransformGestureDetector state) {
        if (ignoreGestures) {
            return;
        }

        // 如果缩放超出了给定的范围，就动画回到范围内
        if (isOutOfBounds()) {
            // Gestures stay locked until resetRunnable runs, either when the animation ends or
            // when it is cancelled.
            setIgnoreGestures(true);
            animateToBounds(resetRunnable, null);
        }
    }

    @Override
    public boolean C(MotionEvent motionEvent) {
        // A cancel always reaches the base handler; other events skip it and return false while
        // shouldInterceptTouch() holds.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return super.C(motionEvent);
        }

        if (shouldInterceptTouch()) {
            return false;
        }
        else {
            return super.C(motionEvent);
        }
    }

    @Override
    public void E() {
        stopAll();
        savedMatrix.reset();
        animMatrix.reset();
        super.E();
    }

    /**
     * Starts from baseMatrix. It applies the gesture scale around the detector's pivot when x()
     * holds and the detector's translation when y() holds, then clamps each axis. Scale beyond
     * n()/s0 is damped by StepScaleUtil: with s0 1 and n() 3, a gesture scale of 3.05 becomes
     * about 3.0496.
     */
    public boolean applyScaleAndTranslate(Matrix targetMatrix) {
        final TransformGestureDetector tf = k();

        targetMatrix.set(baseMatrix);

        if (x()) {
            float s0 = m(baseMatrix);
            float scale = currentScale;
            float sp = s0 * scale;

            if (sp < o()) {
                scale = StepScaleUtil.stepScale(scale, o() / s0, 0.02f);
            }
            else if (sp > n()) {
                scale = StepScaleUtil.stepScale(scale, n() / s0, 0.02f);
            }

            targetMatrix.postScale(scale, scale, tf.getPivotX(), tf.getPivotY());
        }

        if (y()) {
            final float dx = tf.getTranslationX();
            final float dy = tf.getTranslationY();
            targetMatrix.postTranslate(dx, dy);
        }

        clampTranslation(targetMatrix, 1);
        clampTranslation(targetMatrix, 2);

        return true;
    }

    /**
     * Blends each of the nine values linearly and independently; a scale entry of 1 at the start
     * and 3 at the end is 2 at fraction 0.5.
     */
    public void interpolateMatrix(Matrix targetMatrix, float perFrame) {
        for (int i = 0; i < 9; i++) {
            tempValues[i] = endValues[i] * perFrame + startValues[i] * (1 - perFrame);
        }

        targetMatrix.setValues(tempValues);
    }

    /**
     * 更新矩阵以平移内容而不超出界限。
     * 如果矩阵被修改则返回true，否则返回false
     */
    public boolean postTranslateAndClamp(Matrix targetMatrix, float tx, float ty, int clampStep) {
        targetMatrix.postTranslate(tx, ty);
        // Returns only whether clamping moved the matrix; the requested translation itself is not
        // counted.
        return false | clampTranslation(targetMatrix, clampStep);
    }

    /**
     * Builds a pure scale of sp around the point A() produced, replacing whatever targetMatrix
     * held, and optionally clamps that scale. It then shifts the matrix so that point lands on
     * defaultPivot and clamps translation. Returns true if either clamp changed the matrix.
     */
    public boolean setScaleAroundPoint(Matrix targetMatrix, float sp, PointF pivot, PointF defaultPivot, int clampScale) {
        boolean changed = false;
        float[] pivotNorm = tempPoint;

        pivotNorm[0] = pivot.x;
        pivotNorm[1] = pivot.y;

        // tempPoint serves as both input and output here, so the caller's PointF is not modified.
        A(pivotNorm, pivotNorm, 1);

        float newPivotX = defaultPivot.x;
        float oldPivotNormX = pivotNorm[0];
        float newPivotY = defaultPivot.y;
        float oldPivotNormY = pivotNorm[1];

        targetMatrix.setScale(sp, sp, pivotNorm[0], pivotNorm[1]);

        changed |= clampScale(targetMatrix, pivotNorm[0], pivotNorm[1], clampScale);

        targetMatrix.postTranslate(newPivotX - oldPivotNormX, newPivotY - oldPivotNormY);

        changed |= clampTranslation(targetMatrix, clampScale);

        return changed;
    }

    public final float[] tempPoint = new float[9];

    /**
     * Advances one fling frame. computeScrollOffset both tests the Scroller and updates it; the
     * current offset is then applied to the start snapshot with both axes clamped and handed to
     * J(). Does nothing once the fling is over.
     */
    public void updateFling() {
        if (!scroller.computeScrollOffset()) {
            return;
        }

        int cx = scroller.getCurrX();
        int cy = scroller.getCurrY();

        animMatrix.set(flingStartMatrix);

        postTranslateAndClamp(animMatrix, (float) cx, (float) cy, 3);

        J(animMatrix);
    }

    public void fling(int velocityX, int velocityY) {
        if (isOutOfBounds()) {
            return;
        }

        if (isFlinging()) {
            stopFling();
        }

        // The limits are unbounded because edges are enforced by clamping each frame in
        // updateFling, not by the Scroller.
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        flingStartMatrix.set(j());
        J(j());
    }

    /**
     * Created on first request as a ZoomScaleCalculator bound to this controller, unless one was
     * set.
     */
    public ScaleCalculator getScaleCalculator()
    {
        if (scaleCalculator == null)
        {
            scaleCalculator = new ZoomScaleCalculator(this);
        }

        return scaleCalculator;
    }

    /**
     * Cancels any running animation, then builds the target in animMatrix, using B(ptTouch) as the
     * pivot and ptTouch as the destination. Depending on duration, it then animates or sets the
     * result.
     */
    public void animateScaleTo(float sp, PointF ptTouch, int clampScale, long duration, @Nullable Runnable completion, @Nullable ValueAnimator.AnimatorUpdateListener listener) {
        if (isAnimating()) {
            cancelAnimation();
        }

        PointF pivot = B(ptTouch);

        setScaleAroundPoint(animMatrix, sp, pivot, ptTouch, clampScale);

        animateOrSetMatrix(animMatrix, duration, completion, listener);
    }

    /**
     * Acts only when flag 4 is set. For example, m() of 4 with o() 1 and n() 3 clamps to 3 and is
     * post-scaled by 0.75 around the pivot.
     */
    public boolean clampScale(Matrix targetMatrix, float pivotX, float pivotY, int clampScale) {
        if (!hasFlag(clampScale, 4)) {
            return false;
        }

        float currentScaleFactor = m(targetMatrix);
        float clampedScale = clamp(currentScaleFactor, o(), n());

        if (clampedScale != currentScaleFactor) {
            float diffScale = clampedScale / currentScaleFactor;
            targetMatrix.postScale(diffScale, diffScale, pivotX, pivotY);

            return true;
        }

        return false;
    }

    /**
     * Maps l() through the matrix and shifts the result toward r() on the axes whose flags are
     * set, anchored on l()'s center. Returns true only if a shift was applied.
     */
    public boolean clampTranslation(Matrix targetMatrix, int clampScale) {
        if (!hasFlag(clampScale, 3)) {
            return false;
        }

        float tx = 0, ty = 0;
        RectF thisImageBounds = tempRect;
        final RectF viewBounds = l();
        final RectF imageBounds = r();

        thisImageBounds.set(viewBounds);
        targetMatrix.mapRect(thisImageBounds);

        if (hasFlag(clampScale, 1)) {
            tx = computeOffset(thisImageBounds.left, thisImageBounds.right, imageBounds.left, imageBounds.right, viewBounds.centerX());
        }

        if (hasFlag(clampScale, 2)) {
            ty = computeOffset(thisImageBounds.top, thisImageBounds.bottom, imageBounds.top, imageBounds.bottom, viewBounds.centerY());
        }

        if (tx != 0 || ty != 0) {
            targetMatrix.postTranslate(tx, ty);
            return true;
        }

        return false;
    }

    /**
     * Picks one axis's shift in three cases. An image narrower than twice the smaller gap from
     * containerCenter to an edge is centred. One that is otherwise smaller than the container is
     * aligned to the edge nearer containerCenter. A larger one is pushed just far enough to leave
     * no gap. With a container from 0 to 1000, a span from 100 to 400 moves 250, and a span from
     * 100 to 1300 moves -100.
     */
    public float computeOffset(float imageMin, float imageMax, float containerMin, float containerMax, float containerCenter) {
        float imageSize = imageMax - imageMin;
        float availableSpceSize = containerMax - containerMin;

        if (imageSize < Math.min(containerCenter - containerMin, containerMax - containerCenter) * 2) {
            return containerCenter - (imageMax + imageMin) / 2;
        }

        if (imageSize < availableSpceSize) {
            return containerCenter < (containerMin + containerMax) / 2 ? containerMin - imageMin : containerMax - imageMax;
        }

        if (imageMin > containerMin) {
            return containerMin - imageMin;
        }

        if (imageMax < containerMax) {
            return containerMax - imageMax;
        }

        return 0;
    }

    private void applyAnimationFrame(@Nullable ValueAnimator.AnimatorUpdateListener listener, ValueAnimator valueAnimator) {
        interpolateMatrix(savedMatrix, (Float) valueAnimator.getAnimatedValue());

        J(savedMatrix);

        if (listener != null) {
            listener.onAnimationUpdate(valueAnimator);
        }
    }

    public void animateOrSetMatrix(Matrix targetMatrix, long duration, @Nullable Runnable completion, @Nullable ValueAnimator.AnimatorUpdateListener listener) {
        // A zero or negative duration applies the matrix at once and runs the completion before
        // this method returns.
        if (duration <= 0) {
            setMatrixDirect(targetMatrix);

            if (completion != null) {
                completion.run();
            }
        }
        else {
            // 通常的动画
            animateMatrix(targetMatrix, duration, completion, listener);
        }
    }

    public final void setMatrixDirect(Matrix targetMatrix) {
        if (isAnimating()) {
            cancelAnimation();
        }

        savedMatrix.set(targetMatrix);
        super.J(targetMatrix);
    }

    public void animateMatrix(Matrix targetMatrix, long duration, @Nullable Runnable completionListener, ValueAnimator.AnimatorUpdateListener listener) {
        if (isAnimating()) {
            cancelAnimation();
        }

        scaleAnimator.setDuration(duration);

        j().getValues(startValues);

        targetMatrix.getValues(endValues);

        // Listeners are added fresh for each run and removed in onFinished and cancelAnimation, so
        // they do not pile up across animations.
        scaleAnimator.addUpdateListener(valueAnimator -> this.applyAnimationFrame(listener, valueAnimator));

        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            // Reached on both cancel and end, so the completion fires even when an animation is
            // interrupted. It runs after k() restarts and onAnimationFinished snapshots j().
            private void onFinished() {
                k().restartGesture();
                onAnimationFinished();

                scaleAnimator.removeAllUpdateListeners();
                scaleAnimator.removeAllListeners();

                if (completionListener != null) {
                    completionListener.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onFinished();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onFinished();
            }
        });

        scaleAnimator.start();
    }

    public void cancelAnimation() {
        if (isAnimating()) {
            scaleAnimator.cancel();
            scaleAnimator.removeAllUpdateListeners();
            scaleAnimator.removeAllListeners();
        }
    }

    public void stopAll() {
        cancelAnimation();
        stopFling();
    }

    public void stopFling() {
        if (isFlinging()) {
            scroller.forceFinished(true);
        }
    }

    /**
     * When p() lies outside o() and n(), animates to the nearer limit around r()'s center with all
     * clamps. Returns false and does nothing when p() is already in range.
     */
    public boolean animateToBounds(@Nullable Runnable completionCallback, @Nullable ValueAnimator.AnimatorUpdateListener listener) {
        final RectF bounds = r();
        final PointF center = new PointF(bounds.centerX(), bounds.centerY());

        if (isUnderMin()) {
            animateScaleTo(o(), center, 7, animDuration, completionCallback, listener);
            return true;
        }

        if (isOverMax()) {
            animateScaleTo(n(), center, 7, animDuration, completionCallback, listener);
            return true;
        }

        return false;
    }

    public void onAnimationFinished() {
        savedMatrix.set(j());
        k().reset();
        currentScale = 1f;
    }

    // 标志位：1 水平平移，2 垂直平移，4 缩放
    public static boolean hasFlag(int clampScale, int flag) {
        // A mask matches if it shares any bit, so hasFlag(x, 3) is true when either translation
        // axis is set.
        return (clampScale & flag) != 0;
    }

    public long getAnimDuration() {
        return animDuration;
    }

    public Matrix getSavedMatrix() {
        return savedMatrix;
    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public boolean isAnimating() {
        return scaleAnimator.isRunning();
    }

    /**
     * computeScrollOffset advances the Scroller as a side effect, so polling this or isFlinging
     * also moves the fling position forward.
     */
    public boolean isInMotion() {
        return isAnimating() || scroller.computeScrollOffset();
    }

    public boolean isIgnoringGestures() {
        return ignoreGestures;
    }

    public boolean isAllowPan() {
        return allowPan;
    }

    public boolean isAtTopEdge() {
        return (r().top - q().top) > 0.001f;
    }

    public boolean isOverMax() {
        return p() > n();
    }

    public boolean isUnderMin() {
        return p() < o();
    }

    public boolean isFlinging() {
        return scroller.computeScrollOffset();
    }

    /**
     * clamp(5, 1, 3) gives 3; if min exceeds max, the result is max.
     */
    public final float clamp(float value, float min, float max) {
        return Math.min(Math.max(min, value), max);
    }

    /**
     * True only when panning is allowed and either direction 3 coincides with u() or t(), or
     * direction 1 coincides with v() or t().
     */
    public boolean shouldInterceptTouch() {
        if (!isAllowPan()) {
            return false;
        }

        TransformGestureDetector tf = k();

        if (u() || t()) {
            if (tf.getDirection() == 3) {
                return true;
            }
        }

        if (v() || t()) {
            if (tf.getDirection() == 1) {
                return true;
            }
        }

        return false;
    }

    public boolean isOutOfBounds() {
        return isUnderMin() || isOverMax();
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setIgnoreGestures(boolean ignore) {
        ignoreGestures = ignore;
    }

    public void setAllowPan(boolean allowPan) {
        this.allowPan = allowPan;
    }

    public void setScaleCalculator(ScaleCalculator calculator) {
        this.scaleCalculator = calculator;
    }
}
