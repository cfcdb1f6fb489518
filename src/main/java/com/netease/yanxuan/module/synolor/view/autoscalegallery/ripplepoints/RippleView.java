/*
 * Draws a yellow dot with a translucent halo, both centred in the view: the solid inner circle
 * always has minRadius, and the halo's radius is advanced by grow and reset by resetRadius.
 */
package com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class RippleView extends View {
    public Paint paint;
    public float maxRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp);
    public float minRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
    public float radius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void resetRadius() {
        radius = minRadius;
        invalidate();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        radius = minRadius;
    }

    public void grow() {
        // Each call adds a thirtieth of the gap between the two radii. When the radius passes
        // maxRadius, it jumps back to minRadius. For example, with 12 and 30 pixels the step is
        // 0.6, so one cycle takes about thirty calls, roughly 1.5 seconds at the container's 50 ms
        // interval.
        radius += (maxRadius - minRadius) / 30;
        radius = radius > maxRadius ? minRadius : radius;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ResourceUtil.getColor2(R.color.yellow_alpha50));
        // The halo is drawn first and the solid circle over it, so only the ring between minRadius
        // and the current radius shows the translucent color.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, paint);
        paint.setColor(ResourceUtil.getColor2(R.color.yellow));
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, minRadius, paint);
    }
}
