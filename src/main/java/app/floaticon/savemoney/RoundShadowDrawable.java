/*
 * Draws a rounded rectangle, or a circle for any shape value other than 1, filled with one color
 * over a soft drop shadow. The shadow comes from a transparent paint carrying a shadow layer,
 * drawn first, with the fill drawn on top at the same geometry; setBounds shrinks that geometry so
 * the blurred, offset shadow fits inside the bounds. applyToView builds an instance through the
 * builder and sets it as a view's background.
 */
package app.floaticon.savemoney;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class RoundShadowDrawable extends Drawable {
    public int shape; //1->圆角矩形；其他->圆形
    public int fillColor;
    public int cornerRadius;
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;
    public RectF rectF;
    public Paint shadowPaint;
    public Paint fillPaint;

    /**
     * The software layer is set because Paint shadow layers on shapes are not rendered by
     * hardware-accelerated canvases on many Android versions.
     */
    public static void applyToView(View view, int shape, int fillColor, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        ShadowDrawableBuilder builder = new ShadowDrawableBuilder();
        RoundShadowDrawable drawable = builder.setShape(shape).setFillColor(fillColor).setCornerRadius(cornerRadius).setShadowColor(shadowColor).setShadowRadius(shadowRadius).setShadowDx(shadowDx).setShadowDy(shadowDy).build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * Defaults are shape 1, 12 px corners, black shadow at alpha 0x26, 18 px blur, no offset and
     * fill 0, which is fully transparent; every setter returns the builder for chaining.
     */
    public static class ShadowDrawableBuilder {
        public int shape = 1; //1->圆角矩形；其他->圆形
        public int cornerRadius = 12;
        public int shadowColor = Color.parseColor("#26000000");
        public int shadowRadius = 18;
        public int shadowDx = 0;
        public int shadowDy = 0;
        public int fillColor = 0;

        public RoundShadowDrawable build() {
            return new RoundShadowDrawable(shape, fillColor, cornerRadius, shadowColor, shadowRadius, shadowDx, shadowDy);
        }

        public ShadowDrawableBuilder setFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public ShadowDrawableBuilder setShadowDx(int shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public ShadowDrawableBuilder setShadowDy(int shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        public ShadowDrawableBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowDrawableBuilder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowDrawableBuilder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShadowDrawableBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }
    }


    public RoundShadowDrawable(int shape, int fillColor, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        this.shape = shape;
        this.fillColor = fillColor;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;

        shadowPaint = new Paint();
        // Only the shadow layer of this paint should appear, so the paint's own color is
        // transparent.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // The fill is drawn after the shadow on the same shape and covers its inner part; the
        // circle's radius is half the shorter side of rectF.
        fillPaint.setColor(fillColor);
        if(shape == 1) {
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
        } else {
            canvas.drawCircle(rectF.centerX(),rectF.centerY(),Math.min(rectF.width(), rectF.height())/2.0f,shadowPaint);
            canvas.drawCircle(rectF.centerX(),rectF.centerY(),Math.min(rectF.width(), rectF.height())/2.0f,fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.rectF = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy, right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }
}
