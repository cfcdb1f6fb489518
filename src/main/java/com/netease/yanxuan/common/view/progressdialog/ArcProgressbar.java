/*
 * Draws a spinning, breathing arc as a loading indicator. A repeating ObjectAnimator spins the
 * whole view around the arc's center every 2000 ms. Meanwhile SweepTask reruns every 5 ms,
 * lengthening the arc up to maxSweep and then shortening it from the tail while advancing its
 * start angle. The task and the view share sweepValue, angleOffset and growing through the static
 * accessors at the bottom. startAnimation resets that state and starts both loops. stopAnimation
 * ends both and blanks the arc, and it is also triggered by detaching or hiding the view.
 */
package com.netease.yanxuan.common.view.progressdialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.netease.yanxuan.R;

import java.lang.ref.WeakReference;

/**
 * 自定义圆环形进度条
 **/
public class ArcProgressbar extends View {

    public int arcColor;
    /**
     * Pixel defaults used when the layout gives no size or stroke attribute. If the color
     * attribute is absent, arcColor stays 0.
     */
    public int arcSize = 115;
    public int strokeWidth = 15;
    public int progress;
    public int startAngle = 135;
    public int angleOffset = 0;
    public int sweepValue = 0;
    public boolean growing = true;
    public int sweepStep = 2;
    /**
     * Largest arc, in degrees, before the arc starts shrinking.
     */
    public int maxSweep = 280;

    public Paint paint;
    public RectF arcBounds;

    public ObjectAnimator rotationAnimator;
    public SweepTask sweepTask = new SweepTask(this);
    /**
     * Makes the next onDraw paint nothing; onDraw clears the flag again.
     */
    public boolean resetPending = false;

    public ArcProgressbar(Context context) {
        this(context, null);
    }

    public ArcProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgressbar, defStyleAttr, 0);
        int count = attributes.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = attributes.getIndex(i);
            // styleable indices: 0 = color, 1 = size, 2 = stroke width
            switch (attr) {
                case 0:
                    arcColor = attributes.getColor(attr, Color.parseColor("#eed306"));
                    break;
                case 1:
                    arcSize = attributes.getDimensionPixelSize(attr, 115);
                    break;
                case 2:
                    strokeWidth = attributes.getDimensionPixelSize(attr, 15);
                    break;
            }
        }
        attributes.recycle();
        initPaint();
    }

    public final void initPaint() {
        getResources();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(arcColor);

        // Inset by strokeWidth on each side so the centered round stroke fits inside the measured
        // size of arcSize + 2 * strokeWidth.
        arcBounds = new RectF(strokeWidth, strokeWidth, strokeWidth + arcSize, strokeWidth + arcSize);
        progress = 0;
    }

    public boolean isAnimating() {
        return rotationAnimator != null && rotationAnimator.isRunning();
    }

    /**
     * Queued on the view's message queue, so the change applies on a later loop pass rather than
     * at once.
     */
    public void postProgress(final int sweep, final int angle) {
        post(new Runnable() {
            @Override
            public void run() {
                setProgress(sweep, angle);
            }
        });
    }

    public void resetProgress() {
        resetPending = true;
        postProgress(0, 0);
        // Undoes any rotation left by the spin animator.
        setRotation(0);
    }

    public void startAnimation() {
        angleOffset = 0;
        sweepValue = 0;
        growing = true;
        // Pivots on the arc's center. With the defaults that is 115 * 0.5 + 15 = 72.5 px on both
        // axes.
        setPivotX(arcSize * 0.5f + strokeWidth);
        setPivotY(arcSize * 0.5f + strokeWidth);

        // The animator is built on the first start and reused after that.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
            rotationAnimator.setDuration(2000);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        rotationAnimator.start();
        post(sweepTask);
    }

    public void stopAnimation() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        resetProgress();
        // Removes only the queued sweep step; the blanking post from resetProgress stays queued.
        removeCallbacks(sweepTask);
    }

    @Override
    public void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs. With the defaults the view is 115 + 2 * 15 = 145 px
        // square.
        int desiredSize = arcSize + (strokeWidth * 2);
        setMeasuredDimension(desiredSize, desiredSize);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            stopAnimation();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (resetPending) {
            paint.setColor(0);
            resetPending = false;
            canvas.drawArc(arcBounds, 0, 0, false, paint);
        } else if (progress != 0) {
            Paint arcPaint = paint;

            arcPaint.setColor(arcColor);
            // Equals progress, so progress is used directly as the sweep in degrees. A progress of
            // 0 draws nothing.
            float sweep = (progress * 360.0F) / 360.0F;

            arcPaint.setAlpha(255);
            arcPaint.setColor(arcColor);

            canvas.drawArc(arcBounds, startAngle, sweep, false, arcPaint);
        }
    }

    public void setArcColor(int arcColor) {
        this.arcColor = arcColor;
    }

    public void setProgress(int val, int angle) {
        progress = val;
        startAngle = angle;
        invalidate();
    }

    public static class SweepTask implements Runnable {

        /**
         * Weak, so the looping task stops on its own once the view is no longer reachable.
         */
        public WeakReference<ArcProgressbar> progressRef;

        public SweepTask(ArcProgressbar progress) {
            this.progressRef = new WeakReference<>(progress);
        }

        @Override
        public void run() {
            if (progressRef != null && progressRef.get() != null) {
                ArcProgressbar progress = progressRef.get();
                progress.setProgress(getSweepValue(progress), getAngleOffset(progress));
                // Keeps sweepValue within 0..maxSweep before checking the turning points.
                if (getSweepValue(progress) > getMaxSweep(progress)) {
                    setSweepValue(progress, getMaxSweep(progress));
                }

                if (getSweepValue(progress) < 0) {
                    setSweepValue(progress, 0);
                }

                // Flips direction at each end. It also wraps angleOffset modulo 360, so the offset
                // keeps growing by at most one cycle before it is reduced.
                if (isGrowing(progress) && getSweepValue(progress) == getMaxSweep(progress) || !isGrowing(progress)
                        && getSweepValue(progress) == 0) {
                    setGrowing(progress, !isGrowing(progress));
                    setAngleOffset(progress, getAngleOffset(progress) % 360);
                }

                // While growing, the start stays fixed and the arc lengthens by 2 degrees each
                // step. While shrinking, the start moves 2 degrees forward and the sweep drops by
                // 2, so the head stays put and the tail catches up. Example: from 0, the arc
                // reaches 280 after 140 steps. It then shrinks for 140 steps while its start moves
                // 280 degrees, and grows again from the new start.
                if (isGrowing(progress)) {
                    setSweepValue(progress, getSweepValue(progress) + getSweepStep(progress));
                } else {
                    setAngleOffset(progress, getAngleOffset(progress) + getSweepStep(progress));
                    setSweepValue(progress, getSweepValue(progress) - getSweepStep(progress));
                }
                // Removing any queued copy first keeps a single loop even if startAnimation posted
                // the task again.
                progress.removeCallbacks(this);
                progress.postDelayed(this, 5);
            }
        }
    }

    /**
     * Static accessors through which SweepTask reads and writes the view's sweep state; each
     * setter returns the value it stored.
     */
    public static int getSweepValue(ArcProgressbar progress) {
        return progress.sweepValue;
    }

    public static int setSweepValue(ArcProgressbar progress, int value) {
        progress.sweepValue = value;
        return value;
    }

    public static int getAngleOffset(ArcProgressbar progress) {
        return progress.angleOffset;
    }

    public static int setAngleOffset(ArcProgressbar progress, int offset) {
        progress.angleOffset = offset;
        return offset;
    }

    public static int getMaxSweep(ArcProgressbar progress) {
        return progress.maxSweep;
    }

    public static boolean isGrowing(ArcProgressbar progress) {
        return progress.growing;
    }

    public static boolean setGrowing(ArcProgressbar progress, boolean growing) {
        progress.growing = growing;
        return growing;
    }

    public static int getSweepStep(ArcProgressbar progress) {
        return progress.sweepStep;
    }

}
