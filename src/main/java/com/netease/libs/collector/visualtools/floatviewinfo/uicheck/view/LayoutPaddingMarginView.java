/*
 * Draws red dashed guide lines that show the padding and margin of a rectangle given in this
 * view's own coordinates. A caller passes the rectangle and eight inset values to setLayoutValues,
 * which stores them in public fields and requests a redraw, and onDraw reads that state back.
 * Nothing is drawn until a non-null rectangle has been set.
 */
package com.netease.libs.collector.visualtools.floatviewinfo.uicheck.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LayoutPaddingMarginView extends View {
    public Paint dashPaint;

    public int paddingLeft, paddingRight, paddingTop, paddingBottom;
    public int marginLeft, marginRight, marginTop, marginBottom;

    /**
     * Target rectangle whose edges the padding lines are measured inward from and the margin lines
     * outward from; null means draw nothing.
     */
    public Rect bounds;

    public LayoutPaddingMarginView(Context context) {
        super(context);
        initPaint();
    }

    public LayoutPaddingMarginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LayoutPaddingMarginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Called from each constructor, so dashPaint exists before any draw.
     */
    public final void initPaint() {
        dashPaint = new Paint();
        dashPaint.setColor(Color.RED);
        dashPaint.setStrokeWidth(8);
        // Dash pattern of 4 px drawn, 4 px skipped, starting at phase 0, applied to an 8 px
        // stroke.
        PathEffect effect = new DashPathEffect(new float[]{4, 4}, 0);
        dashPaint.setPathEffect(effect);
    }

    /**
     * Keeps the same Rect object the caller passed rather than a copy, so later changes to it by
     * the caller show up on the next draw.
     */
    public void setLayoutValues(Rect bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom,
                                int marginLeft, int marginRight, int marginTop, int marginBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;

        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;

        this.bounds = bounds;

        // Schedules onDraw so the new values appear.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bounds == null) {
            return;
        }

        // Each padding side is drawn only when nonzero: a full-length line at the inner edge, plus
        // a short connector across the padding at the rectangle's midpoint. Example: left 100, top
        // 0, bottom 200, paddingLeft 20 gives a vertical line at x=120 from y=0 to 200 and a
        // horizontal line at y=(0+200)>>1=100 from x=100 to 120.
        if (paddingLeft != 0) {
            //绘制垂直线
            canvas.drawLine(bounds.left + paddingLeft, bounds.top, bounds.left + paddingLeft, bounds.bottom, dashPaint);
            //绘制水平线
            canvas.drawLine(bounds.left, (bounds.top + bounds.bottom) >> 1, bounds.left + paddingLeft, (bounds.top + bounds.bottom) >> 1, dashPaint);
        }

        if (paddingRight != 0) {
            //绘制垂直线
            canvas.drawLine(bounds.right - paddingRight, bounds.top, bounds.right - paddingRight, bounds.bottom, dashPaint);
            //绘制水平线
            canvas.drawLine(bounds.right - paddingRight, (bounds.top + bounds.bottom) >> 1, bounds.right, (bounds.top + bounds.bottom) >> 1, dashPaint);
        }

        if (paddingTop != 0) {
            //绘制水平线
            canvas.drawLine(bounds.left, bounds.top + paddingTop, bounds.right, bounds.top + paddingTop, dashPaint);
            //绘制垂直线
            canvas.drawLine((bounds.left + bounds.right) >> 1, bounds.top, (bounds.left + bounds.right) >> 1, bounds.top + paddingTop, dashPaint);
        }

        if (paddingBottom != 0) {
            //绘制水平线
            canvas.drawLine(bounds.left, bounds.bottom - paddingBottom, bounds.right, bounds.bottom - paddingBottom, dashPaint);
            //绘制垂直线
            canvas.drawLine((bounds.left + bounds.right) >> 1, bounds.bottom - paddingBottom, (bounds.left + bounds.right) >> 1, bounds.bottom, dashPaint);
        }

        // Margin lines have no zero check; each runs from an edge outward along the midline, so a
        // zero margin gives a line whose start and end coincide.
        canvas.drawLine(bounds.left - marginLeft, (bounds.top + bounds.bottom) >> 1, bounds.left, (bounds.top + bounds.bottom) >> 1, dashPaint);

        canvas.drawLine(bounds.right, (bounds.top + bounds.bottom) >> 1, bounds.right + marginRight, (bounds.top + bounds.bottom) >> 1, dashPaint);

        // Top margin extends upward, so the end y is bounds.top minus marginTop.
        canvas.drawLine((bounds.left + bounds.right) >> 1, bounds.top, (bounds.left + bounds.right) >> 1, bounds.top - marginTop, dashPaint);

        canvas.drawLine((bounds.left + bounds.right) >> 1, bounds.bottom, (bounds.left + bounds.right) >> 1, bounds.bottom + marginBottom, dashPaint);
    }
}
