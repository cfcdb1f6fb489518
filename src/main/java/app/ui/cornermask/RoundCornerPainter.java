/*
 * Erases rounded corner areas from a canvas. Each corner with a positive radius is filled as a
 * shape bounded by two edges and a quarter circle. It is painted with DST_OUT, so those pixels
 * become transparent in the destination. Radii and size are plain fields set by setRadii,
 * setRadius and setSize. The size must be set before drawCorners, because the right and bottom
 * corners are placed from width and height.
 */
package app.ui.cornermask;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * 圆角绘制类
 */
public class RoundCornerPainter {
    public float radiusTopLeft = 0.0f;
    public float radiusTopRight = 0.0f;
    public float radiusBottomRight = 0.0f;
    public float radiusBottomLeft = 0.0f;
    public Paint paint;
    public int width;
    public int height;

    public RoundCornerPainter(int width, int height) {
        this.width = width;
        this.height = height;
        initPainter();
    }

    /**
     * Under DST_OUT only the source alpha matters, so the fully opaque white fully clears the
     * covered pixels and its colour never shows.
     */
    private void initPainter() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * Each corner method skips itself when its radius is zero, negative or NaN.
     */
    public void drawCorners(Canvas canvas) {
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
    }

    /**
     * Example with radius 10: the path starts at (0,10), goes up to (0,0), across to (10,0), then
     * arcs on the oval (0,0,20,20) from -90 degrees, sweeping -90 counterclockwise, back to
     * (0,10). Only the sliver outside the arc is filled.
     */
    public final void drawTopLeftCorner(Canvas canvas) {
        // The negated test also returns for a NaN radius.
        if (!(radiusTopLeft > 0)) return;

        Path path = new Path();
        path.moveTo(0, radiusTopLeft);
        path.lineTo(0, 0);
        path.lineTo(radiusTopLeft, 0);
        path.arcTo(new RectF(0, 0, radiusTopLeft * 2, radiusTopLeft * 2), -90, -90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Example with width 100 and radius 10: the path runs (90,0), (100,0), (100,10), then arcs on
     * the oval from x 80 to 100 from 0 degrees back to the top point (90,0).
     */
    public final void drawTopRightCorner(Canvas canvas) {
        if (!(radiusTopRight > 0)) return;

        Path path = new Path();
        path.moveTo(width - radiusTopRight, 0);
        path.lineTo(width, 0);
        path.lineTo(width, radiusTopRight);
        path.arcTo(new RectF(width - radiusTopRight * 2, 0, width, radiusTopRight * 2), 0, -90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The arc starts at 0 degrees, the point (width, height - r), and sweeps 90 degrees clockwise
     * to (width - r, height), closing the corner sliver.
     */
    public final void drawBottomRightCorner(Canvas canvas) {
        if (!(radiusBottomRight > 0)) return;

        Path path = new Path();
        path.moveTo(width - radiusBottomRight, height);
        path.lineTo(width, height);
        path.lineTo(width, height - radiusBottomRight);
        path.arcTo(new RectF(width - radiusBottomRight * 2, height - radiusBottomRight * 2,
                width, height), 0, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * The arc starts at the bottom point (r, height) and sweeps 90 degrees to the left point (0,
     * height - r). Because that start matches the last line end, arcTo adds no extra segment.
     */
    public final void drawBottomLeftCorner(Canvas canvas) {
        if (!(radiusBottomLeft > 0)) return;

        Path path = new Path();
        path.moveTo(0, height - radiusBottomLeft);
        path.lineTo(0, height);
        path.lineTo(radiusBottomLeft, height);
        path.arcTo(new RectF(0, height - radiusBottomLeft * 2, radiusBottomLeft * 2,
                height), 90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    /**
     * The parameter order is top-left, top-right, bottom-left, bottom-right, which differs from
     * the clockwise order of the fields, so callers must follow it.
     */
    public void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.radiusTopLeft = topLeft;
        this.radiusTopRight = topRight;
        this.radiusBottomRight = bottomRight;
        this.radiusBottomLeft = bottomLeft;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True when every radius is zero, negative or NaN. In that case CornerMaskHelper skips the
     * layer and draws directly.
     */
    public boolean hasNoRadius() {
        return !(radiusTopLeft > 0) && !(radiusTopRight > 0) &&
                !(radiusBottomLeft > 0) && !(radiusBottomRight > 0);
    }
}
