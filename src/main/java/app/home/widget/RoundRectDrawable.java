/*
 * Paints a rectangle with its own radius at each corner, filled with one color and optionally
 * stroked. Setting the bounds copies them into two rects and rebuilds a cached path. draw then
 * fills that path and also outlines it when strokeWidth is positive. Before any bounds are set,
 * the path is empty and nothing is drawn.
 */
package app.home.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带圆角的背景
 *
 */
public class RoundRectDrawable extends Drawable {
    public Path path = new Path();
    public RectF rectF = new RectF();
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    /**
     * Integer copy of the bounds, kept for Outline.setRoundRect, which takes a Rect.
     */
    public Rect boundsRect = new Rect();
    /**
     * Stays 0 by default, which skips the stroke pass in draw.
     */
    public int strokeWidth;
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Corner radii in the order top-left, top-right, bottom-left, bottom-right, with a white fill.
     */
    public RoundRectDrawable(float radiusTopLeft, float radiusTopRight, float radiusBottomLeft, float radiusBottomRight) {
        this(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight, Color.WHITE);
    }

    public RoundRectDrawable(float radius) {
        this(radius, radius, radius, radius, Color.WHITE);
    }

    public RoundRectDrawable(float radiusTopLeft, float radiusTopRight, float radiusBottomLeft, float radiusBottomRight, int backgroundColor) {
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;
        setFillColor(backgroundColor);
    }

    public final void updatePath() {
        path.reset();
        // Path takes eight values as x/y radius pairs in clockwise corner order (top-left,
        // top-right, bottom-right, bottom-left), so the two bottom corners are swapped relative to
        // the constructor order; equal x and y values make each corner circular. Changing a radius
        // field has no visible effect until this runs again.
        path.addRoundRect(rectF, new float[]{radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft}, Path.Direction.CW);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the rounded corners stays unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        if (radiusTopLeft == radiusTopRight && radiusTopRight == radiusBottomLeft && radiusBottomLeft == radiusBottomRight) {
            // Border radius are all the same, setRoundRect should be used
            outline.setRoundRect(boundsRect, radiusTopRight);
        } else {
            // Border radius are not all the same, fall back to the default outline
            super.getOutline(outline);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Both copies must be updated before the path is rebuilt, because updatePath reads rectF.
        rectF.set(bounds);
        boundsRect.set(bounds);
        updatePath();
    }
}
