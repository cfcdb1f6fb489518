/*
 * Draws a label in the latest_discount_tag color. The shape is a rectangle whose bottom edge meets
 * the center of a circle whose radius is half the view's width, which rounds off the bottom.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

/**
 * 红色标签：上方矩形，底部为半圆
 */
public class RedLabelView extends View {
    public Paint paint;
    public Rect bounds;

    public RedLabelView(Context context) {
        super(context);
        initPaint();
    }

    public RedLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.latest_discount_tag));
        bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Integer division happens before the conversion to float, so an odd width loses half a
        // pixel: width 21 gives radius 10. Example: width 20 and height 50 give radius 10 and cy
        // 40, so the rectangle spans 0 to 40 and the circle reaches 50.
        final float radius = getMeasuredWidth() / 2;
        float cy = getMeasuredHeight() - radius;
        bounds.set(0, 0, getMeasuredWidth(), (int) cy);
        canvas.drawRect(bounds, paint);
        canvas.drawCircle(radius, cy, radius, paint);
    }

}
