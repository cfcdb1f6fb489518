/*
 * Clips the drawing of the children to a rounded rectangle the size of the view. onSizeChanged
 * keeps bounds equal to the view, and dispatchDraw rebuilds the path from bounds and radius on
 * every draw. The background is drawn before dispatchDraw and so is not clipped.
 */
package com.netease.yanxuan.module.userpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout whose content is clipped to round corners, like RadiusLinearLayout; the radius is
 * set by code.
 */
public class RadiusFrameLayout extends FrameLayout {
    // 圆角半径
    public float radius;

    public RectF bounds = new RectF();

    public Path clipPath = new Path();

    public RadiusFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // save and restore keep the clip from reaching whatever the canvas draws after the
        // children.
        canvas.save();
        clipPath.reset();
        // A radius of 0 gives a plain rectangle, so nothing is cut.
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // postInvalidate lets the radius be changed from a thread other than the main one.
        postInvalidate();
    }
}
