/*
 * Wraps another Drawable and draws it scaled by a factor that onBoundsChange works out from the
 * child's intrinsic size, the wrapper's bounds and a Scale mode. onBoundsChange sets the child's
 * bounds and stores a translation and a scale factor, and draw applies them to the canvas around
 * the child's own draw. The wrapper registers itself as the child's callback, so the child's
 * invalidation and scheduling pass through it. State, level, alpha, tint, color filter and
 * Animatable calls are forwarded to the child.
 */
package drawable.scale;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;

import coil.size.Scale;

import compat.MathUtil;

import util.ScaleCalculator;

/**
 * Wraps a {@link Drawable} and scales it to fit its bounds according to the given {@link Scale},
 * centering it inside those bounds. Drawables without an intrinsic size simply fill the bounds.
 */
public final class ScaledDrawable extends Drawable implements Drawable.Callback, Animatable {

    /**
     * The wrapped drawable. The constructor sets its callback to this wrapper, which replaces any
     * callback it had before.
     */
    public final Drawable drawable;
    public final Scale scale;

    /**
     * Translation and scale that draw applies. Until onBoundsChange runs they stay 0, 0 and 1, so
     * the child is drawn unscaled at the canvas origin.
     */
    public float offsetX;
    public float offsetY;
    public float scaleFactor;

    public ScaledDrawable(Drawable drawable, Scale scale) {
        this.drawable = drawable;
        this.scale = scale;

        scaleFactor = 1.0f;

        // Without this, the child's invalidateSelf and scheduleSelf calls would not reach this
        // wrapper's own host.
        drawable.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving here and restoring in finally keeps the translate and scale from affecting later
        // drawing on the same canvas, even if the child's draw throws.
        final int saveCount = canvas.save();
        try {
            canvas.translate(offsetX, offsetY);
            canvas.scale(scaleFactor, scaleFactor);
            getDrawable().draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // A non-positive intrinsic dimension, such as -1 for a drawable with no size, takes the
        // else branch. There the child simply fills the bounds with no transform.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            int bw = bounds.width();
            int bh = bounds.height();

            // Example: if computeScale returns 2.0 for a 100x50 child in 200x200 bounds, then left
            // = round((200 - 200) / 2) = 0 and top = round((200 - 100) / 2) = 50.
            double scale = ScaleCalculator.computeScale(intrinsicWidth, intrinsicHeight, bw, bh, this.scale);

            int left = MathUtil.roundToInt((bw - intrinsicWidth * scale) / 2);
            int top = MathUtil.roundToInt((bh - intrinsicHeight * scale) / 2);
            // Right and bottom use the unscaled intrinsic size. The scaling comes from the canvas
            // transform in draw, not from the child's bounds.
            int right = left + intrinsicWidth;
            int bottom = top + intrinsicHeight;
            drawable.setBounds(left, top, right, bottom);

            // The offset is the wrapper's bounds origin, so the child's coordinates are measured
            // from the top-left corner of these bounds.
            offsetX = bounds.left;
            offsetY = bounds.top;
            scaleFactor = (float) scale;
        } else {
            drawable.setBounds(bounds);

            offsetX = 0f;
            offsetY = 0f;
            scaleFactor = 1.0f;
        }
    }

    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return drawable.getColorFilter();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        Drawable drawable = this.drawable;
        return (drawable instanceof Animatable) && ((Animatable) drawable).isRunning();
    }

    @Override
    public boolean onLevelChange(int level) {
        return drawable.setLevel(level);
    }

    @Override
    public boolean onStateChange(int[] state) {
        return drawable.setState(state);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setTint(int tintColor) {
        drawable.setTint(tintColor);
    }

    @Override
    @RequiresApi(29)
    public void setTintBlendMode(BlendMode tintBlendMode) {
        drawable.setTintBlendMode(tintBlendMode);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Override
    public void start() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void stop() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
