/*
 * Draws a rounded rectangle with a soft dark shadow, for use as a view background. In solid mode
 * the body is inset by the shadow radius on every side and relies on the paint's shadow layer.
 * Otherwise drawShadow paints stroked rings outward from the drawable's area, and drawBody fills
 * the full area on top of them. Width and height come only from the setBounds overrides, and
 * drawing uses them from origin 0,0 rather than the bounds' left and top.
 */
package app.share.shot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.R;

import app.util3.ResourceUtil;

public class ShadowDrawable extends Drawable {
    /**
     * Reused by every draw call so that no rectangle is allocated per frame.
     */
    private RectF bounds = new RectF();

    private Paint shadowPaint;

    /**
     * Corner radius in pixels, used for both the x and y radii of every rounded rectangle drawn.
     */
    private int cornerRadius;

    private boolean solid;
    /**
     * Shadow width in pixels: the number of rings in non-solid mode and the inset in solid mode.
     */
    private int shadowRadius;

    /**
     * Cached by setBounds and zero until bounds are set, so draw paints an empty body before then.
     */
    private int width;
    private Paint strokePaint;
    private int height;

    private void drawBody(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
    }

    // Draws concentric stroked rings whose alpha grows toward the body to fake a soft shadow.
    private void drawShadow(Canvas canvas) {

        // Ring i sits shadowRadius - i pixels outside the body with alpha i. With shadowRadius 20,
        // the outermost ring has alpha 0 and the innermost, one pixel out, has alpha 19, so the
        // shadow darkens toward the body.
        for (int i = 0; i < shadowRadius; i++) {
            bounds.set(-shadowRadius + i, -shadowRadius + i, getWidth() + shadowRadius - i, getHeight() + shadowRadius - i );
            strokePaint.setColor(Color.argb(i, 0, 0, 0));

            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        }
    }

    /**
     * Defaults: white body, the radius_4dp dimension for corners, a 20px shadow, non-solid.
     */
    public ShadowDrawable() {
        this(Color.WHITE, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp));
    }

    public ShadowDrawable(int color, int radius) {
        this(color, radius, 20);
    }

    public ShadowDrawable(int color, int radius, int shadowRadius) {
        this(color, radius, shadowRadius, false);
    }

    public ShadowDrawable(int color, int radius, int shadowRadius, boolean solidColor) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        this.shadowRadius = shadowRadius;
        cornerRadius = radius;
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(color);
        // The shadow layer blurs by the same radius in a faint black (alpha 0x15), centred on the
        // body with no offset.
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.argb(0x15, 0, 0, 0));
        solid = solidColor;
    }

    /**
     * Alpha and color filters are ignored; the drawable always draws with its own paints.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reporting TRANSPARENT keeps the framework from treating this drawable as covering its
        // area opaquely.
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void draw(Canvas canvas) {
        if (solid) {

            // Solid mode insets the body by shadowRadius on each side; for example, 200x100 bounds
            // with radius 20 give a 160x60 body at (20,20).
            bounds.set(shadowRadius, shadowRadius, getWidth() - shadowRadius,
                       getHeight() - shadowRadius);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
        } else {
            drawShadow(canvas);
            drawBody(canvas);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Both setBounds overloads update the cached size, so getWidth and getHeight follow the
        // latest bounds.
        width = right - left;
        height = bottom - top;
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        width = bounds.right - bounds.left;
        height = bounds.bottom - bounds.top;
    }
}
