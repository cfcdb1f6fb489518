package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clips a view to a rectangle with four corner radii and draws an optional stroke along its
 * edge. preDraw clips before the view draws; drawPath strokes the edge and ends the clip.
 */
public class RoundHelper {
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private View view;

    public void init(Context context, AttributeSet attrs, View view) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void onSizeChanged(int w, int h) {
        bounds.set(0, 0, w, h);
        refresh();
    }

    public void preDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
    }

    public void drawPath(Canvas canvas) {
        if (strokeWidth > 0) {
            // The clip cuts the outer half of the stroke, so the full width shows inside.
            strokePaint.setStrokeWidth(strokeWidth * 2);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restore();
    }

    public void setRadius(float radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setCorner(0, topLeft);
        setCorner(1, topRight);
        setCorner(2, bottomRight);
        setCorner(3, bottomLeft);
        refresh();
    }

    public void setRadiusLeft(float radius) {
        setCorner(0, radius);
        setCorner(3, radius);
        refresh();
    }

    public void setRadiusRight(float radius) {
        setCorner(1, radius);
        setCorner(2, radius);
        refresh();
    }

    public void setRadiusTop(float radius) {
        setCorner(0, radius);
        setCorner(1, radius);
        refresh();
    }

    public void setRadiusBottom(float radius) {
        setCorner(2, radius);
        setCorner(3, radius);
        refresh();
    }

    public void setRadiusTopLeft(float radius) {
        setCorner(0, radius);
        refresh();
    }

    public void setRadiusTopRight(float radius) {
        setCorner(1, radius);
        refresh();
    }

    public void setRadiusBottomLeft(float radius) {
        setCorner(3, radius);
        refresh();
    }

    public void setRadiusBottomRight(float radius) {
        setCorner(2, radius);
        refresh();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        refresh();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        refresh();
    }

    public void setStrokeWidthColor(float width, int color) {
        strokeWidth = width;
        strokePaint.setColor(color);
        refresh();
    }

    /**
     * Corners in clockwise order from the top left, each an x and a y radius in the path's array.
     */
    private void setCorner(int corner, float radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    private void refresh() {
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        if (view != null) {
            view.invalidate();
        }
    }
}
