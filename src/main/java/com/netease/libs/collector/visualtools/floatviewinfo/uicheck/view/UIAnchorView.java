/*
 * Draws an anchor marker centred in the view: a faint dark disc of adjustable radius with a small
 * red dot on top. Both circles share one anti-aliased paint, which drawAnchor recolours on every
 * draw.
 */
package com.netease.libs.collector.visualtools.floatviewinfo.uicheck.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.libs.collector.R;

public class UIAnchorView extends View {
    public Paint paint;

    /**
     * Default outer radius is half the s_dp_40 dimension; this initializer runs after the
     * superclass constructor, so resources are available.
     */
    public int radius = getResources().getDimensionPixelSize(R.dimen.s_dp_40) / 2;

    public UIAnchorView(Context context) {
        super(context);
        initPaint();
    }

    public UIAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public UIAnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void drawAnchor(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        paint.setColor(Color.parseColor("#9c000000"));
        // setAlpha replaces the alpha from the parsed colour, so the disc is drawn at alpha 50 out
        // of 255.
        paint.setAlpha(50);
        canvas.drawCircle(x, y, radius, paint);
        // The inner dot's radius is half the s_dp_5 dimension, read again on each draw; the
        // six-digit colour set next is fully opaque, restoring alpha after the disc.
        int innerRadius = getResources().getDimensionPixelSize(R.dimen.s_dp_5) / 2;
        paint.setColor(Color.parseColor("#CC3A4B"));
        canvas.drawCircle(x, y, innerRadius, paint);

    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Overrides the outer disc's radius only and redraws.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAnchor(canvas);
    }
}
