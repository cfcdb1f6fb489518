/*
 * Draws a round icon in the middle of the view and, while a ripple runs, one ring that grows from
 * the icon's edge toward the view's edge and fades as it grows. startRipple drives progress from 0
 * to 1 over and over through a ValueAnimator, and each update redraws. stopRipple, and detaching
 * from the window, cancel the animator and set progress back to 0.
 */
package com.netease.epay.brick.stface.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A step icon of the liveness check. While its step is current, rings spread from the icon.
 */
public class WaterRippleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable centerIcon;
    private float centerImageRatio = 1f;
    private int rippleSpeed = 10;
    private float rippleStrokeWidth = 4f;
    private float progress;
    private ValueAnimator animator;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFC24C"));
    }

    public void setCenterImageRatio(float ratio) {
        centerImageRatio = ratio;
        invalidate();
    }

    /**
     * Higher is faster; one ripple takes 17000 / speed ms.
     */
    public void setRippleSpeed(int speed) {
        // Keeping speed at least 1 keeps the duration division in startRipple from dividing by
        // zero; speed 10 gives 1700 ms per ripple.
        rippleSpeed = Math.max(1, speed);
    }

    public void setRippleStrokeWidth(float width) {
        rippleStrokeWidth = width;
        paint.setStrokeWidth(width);
    }

    public void setCenterIconResource(int resId) {
        centerIcon = resId == 0 ? null : getResources().getDrawable(resId);
        invalidate();
    }

    public void startRipple() {
        // Stopping first means a second call never leaves an earlier animator running.
        stopRipple();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(17000L / rippleSpeed);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRipple();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // While rippling, the icon shrinks to 70% to leave room for the ring: a 100 px square view
        // with ratio 1 gives an icon radius of 35 instead of 50.
        float iconRadius = radius * centerImageRatio * (animator == null ? 1f : 0.7f);
        if (animator != null) {
            // Alpha falls from 255 to 0 as progress goes from 0 to 1, while the radius goes from
            // the icon's edge to the view's edge less half a stroke, so the stroke stays inside
            // the view.
            paint.setAlpha((int) (255 * (1 - progress)));
            canvas.drawCircle(cx, cy, iconRadius + (radius - iconRadius - rippleStrokeWidth / 2) * progress, paint);
        }
        if (centerIcon != null) {
            centerIcon.setBounds((int) (cx - iconRadius), (int) (cy - iconRadius), (int) (cx + iconRadius), (int) (cy + iconRadius));
            centerIcon.draw(canvas);
        }
    }
}
