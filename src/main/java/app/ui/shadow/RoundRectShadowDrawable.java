/*
 * Draws a rounded rectangle in a background color whose fill paint also carries a blur shadow
 * layer. When skipShadow is false, draw paints shadowRadius stroke rings outside the bounds,
 * darkening inward, then fills the full bounds; when true, it only fills a rectangle inset by
 * shadowRadius. Drawing uses the width and height cached by setBounds, measured from the canvas
 * origin.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 自定义的`Drawable` 绘制圆角矩形带阴影
 */
public class RoundRectShadowDrawable extends Drawable {
    public RectF bounds;
    public Paint fillPaint;
    public Paint strokePaint;
    public int width;
    public int height;
    public int shadowRadius;
    public int cornerRadius;

    // 为 true 时不逐层描边绘制阴影，只绘制内缩后的背景
    public boolean skipShadow;

    public RoundRectShadowDrawable(int backgroundColor, int cornerRadius, int shadowRadius, boolean skipShadow) {
        bounds = new RectF();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        this.shadowRadius = shadowRadius;
        this.cornerRadius = cornerRadius;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(backgroundColor);
        fillPaint.setShadowLayer(shadowRadius, 0, 0, Color.argb(0x15, 0x0, 0x0, 0x0));

        this.skipShadow = skipShadow;
    }

    public final void drawBody(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
    }

    public final void drawShadow(Canvas canvas) {
        for (int i = 0; i < shadowRadius; i++) {
            // 从外向内逐层描边，透明度逐层递增
            bounds.set(-shadowRadius + i, -shadowRadius + i, getWidth() + shadowRadius - i, getHeight() + shadowRadius - i);
            // Alpha equals the ring index, so the outermost ring is fully transparent and the
            // innermost reaches shadowRadius - 1.
            strokePaint.setColor(Color.argb(i, 0x0, 0x0, 0x0));
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (skipShadow) {
            // 不逐层绘制阴影，直接画背景就好了
            bounds.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
            return;
        }

        drawShadow(canvas);
        drawBody(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void setBounds(Rect r) {
        // Both setBounds overloads cache width and height after the super call, and these cached
        // values size every draw path.
        super.setBounds(r);
        width = r.right - r.left;
        height = r.bottom - r.top;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        width = right - left;
        height = bottom - top;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }
}
