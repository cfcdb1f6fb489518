/*
 * Draws a rectangle that fills its bounds with a separate radius per corner, filled with fillPaint
 * and optionally outlined with strokePaint. A bounds change copies the new rectangle into rect and
 * bounds and rebuilds the shared path, which draw then paints. Radii changed later show up only
 * after the next bounds change or an explicit updatePath call. The outline used for shadows and
 * clipping is a rounded rectangle only when all four radii are equal.
 */
package home.checkin;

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
 * 生成自定义圆角矩形drawable
 */

public class RoundRectDrawable extends Drawable {
    public float topLeftRadius; // 左上角圆角
    public float topRightRadius; // 右上角圆角
    public float bottomLeftRadius; // 左下角圆角
    public float bottomRightRadius; // 右下角圆角

    /**
     * The stroke is drawn only when this is above zero; it starts at 0, so there is no outline
     * unless it is set.
     */
    public int strokeWidth; // 描边宽度

    public Path path = new Path();
    public RectF rect = new RectF();
    public Rect bounds = new Rect();

    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 填充Paint
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 描边Paint

    public RoundRectDrawable(float radius) {
        // Single-radius form: all four corners equal, with a white fill.
        this(radius, radius, radius, radius, Color.WHITE);
    }

    public RoundRectDrawable(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, Color.WHITE);
    }

    public RoundRectDrawable(float topLeftRadius, float topRightRadius, float bottomLeftRadius,
                             float bottomRightRadius, int color) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        setFillColor(color);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
    }

    public final void updatePath() {
        path.reset();
        // Path.addRoundRect takes x/y radius pairs clockwise from the top-left corner, so
        // bottom-right must come before bottom-left here.
        path.addRoundRect(rect, new float[]{ topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius }, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // 画填充
        canvas.drawPath(path, fillPaint);

        // 画描边
        if (strokeWidth > 0) {
            // The stroke is painted after the fill so it lies on top of the fill's edge.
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
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        // Outline.setRoundRect takes a single radius, so mixed radii fall back to the default
        // Drawable outline.
        if (topLeftRadius == topRightRadius && topRightRadius == bottomLeftRadius && bottomLeftRadius == bottomRightRadius) {
            outline.setRoundRect(bounds, topLeftRadius); // Constrain to bounds
        } else {
            super.getOutline(outline);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // rect feeds the path and bounds feeds getOutline; both are refreshed before the path is
        // rebuilt.
        rect.set(bounds);
        this.bounds.set(bounds);
        updatePath();
    }
}
