/*
 * Erases rounded corners from whatever is already drawn on a canvas sized width by height. Each
 * corner has its own radius. setRadii and setSize store the geometry, and draw then paints each
 * corner whose radius is positive with a paint in DST_OUT mode, so the painted shape removes the
 * existing pixels under it. Each corner shape is the square corner of side r minus the quarter
 * circle of radius r that touches both edges. With r = 10 at the top left, this is the region
 * between (0,0), (10,0) and (0,10) lying outside the circle centred at (10,10).
 */
package app.corner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Clears the four corners of a canvas so that its content appears rounded.
 */
public class RoundCorner {

    /**
     * Corner positions are computed from these fields on every draw, so setSize must follow any
     * size change or the right and bottom corners land at the old edges.
     */
    public int width;
    public int height;
    public Paint paint;

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    public RoundCorner(int width, int height) {
        this.width = width;
        this.height = height;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Under DST_OUT only the shape's coverage counts, not its colour. Anti-aliasing softens
        // the arc edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    /**
     * The argument order is top left, top right, bottom left, bottom right. This differs from the
     * clockwise order sometimes used elsewhere.
     */
    public void setRadii(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * Each test is written as "not greater than zero", so zero, negative and NaN radii all count
     * as no radius. This matches the draw methods, which skip such corners.
     */
    public boolean hasNoRadius() {
        return !(topLeftRadius > 0)
                && !(topRightRadius > 0)
                && !(bottomLeftRadius > 0)
                && !(bottomRightRadius > 0);
    }

    /**
     * The four corners are independent, so their order does not change the result.
     */
    public void draw(Canvas canvas) {
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
    }

    public final void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // The oval's top point is (r,0), where the line already ends. Sweeping -90 degrees
            // from there runs counter-clockwise to (0,r), and close joins back to the start.
            path.arcTo(new RectF(
                    0,
                    0,
                    topLeftRadius * 2,
                    topLeftRadius * 2
            ), -90, -90);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public final void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = this.width;
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The arc starts at the right point (width, r) and sweeps -90 degrees up to the top
            // point (width - r, 0), tracing the inner curve of the corner.
            path.arcTo(new RectF(
                    width - topRightRadius * 2,
                    0,
                    width,
                    topRightRadius * 2
            ), 0, -90);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public final void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = this.height;
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // The arc starts at the bottom point (r, height) and sweeps 90 degrees to the left
            // point (0, height - r).
            path.arcTo(new RectF(
                    0,
                    height - bottomLeftRadius * 2,
                    bottomLeftRadius * 2,
                    height
            ), 90, 90);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public final void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = this.height;
            int width = this.width;
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // The arc starts at the right point (width, height - r) and sweeps 90 degrees down to
            // the bottom point (width - r, height).
            path.arcTo(new RectF(
                    width - bottomRightRadius * 2,
                    height - bottomRightRadius * 2,
                    width,
                    height
            ), 0, 90);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

}
