/*
 * Draws a dashed blue rectangle outline over a region that the caller passes in. setBorderRect
 * replaces the stored rectangle and calls invalidate, and onDraw then strokes whatever the list
 * holds. The paint is built once, in every constructor, and every redraw reuses it.
 */
package com.netease.libs.collector.visualtools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.collector.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBorderView extends View {

    public Paint paint;
    /**
     * Holds one rectangle at most, because setBorderRect always clears the list before it adds.
     */
    public List<Rect> rects = new ArrayList<>();

    public LayoutBorderView(Context context) {
        super(context);
        initPaint();
    }

    public LayoutBorderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LayoutBorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);// 设置空心
        paint.setColor(getResources().getColor(R.color.s_color_337CC4));
        paint.setStrokeWidth(8);
        // The dashes alternate 4px drawn and 4px blank, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    /**
     * Passing null removes the border, since the list stays empty. A non-null Rect is stored by
     * reference and not copied, so later changes the caller makes to it show up on the next
     * redraw.
     */
    public void setBorderRect(@Nullable Rect rect) {
        rects.clear();
        if (rect != null) {
            rects.add(rect);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each rectangle is drawn in this view's own coordinates, so the caller must give
        // positions relative to the view.
        for (Rect rect : rects) {
            canvas.drawRect(rect, paint);
        }
    }
}
