/*
 * Rounds its corners by drawing the children into an offscreen layer and then erasing the area
 * outside each corner's quarter circle. It also relays view-tree scroll notifications to a
 * DiscoveryVideoScrollHelper. All four radii start at 4dp and clipping starts on;
 * setClipEnabled(false) makes dispatchDraw draw the children directly. The scroll listener is
 * added on attach and removed on detach, and the helper is told of both events. A helper set after
 * attachment still receives scroll changes because onScrollChanged reads the field each time, but
 * it misses that attach call.
 */
package com.netease.yanxuan.module.synolor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.viewholder.base.DiscoveryVideoScrollHelper;

import app.util.ResourceUtil;

public class DiscoveryScrollChangedContainer extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public boolean clipEnabled;
    /**
     * Opaque white with DST_OUT: wherever a corner path is filled, the pixels already drawn in the
     * layer become transparent, so only the paint's full alpha matters, not its color.
     */
    public Paint cornerPaint;
    /**
     * No transfer mode, so restoring the layer composites it onto the parent canvas normally.
     */
    public Paint layerPaint;
    public DiscoveryVideoScrollHelper scrollHelper;
    public String parentName;

    public DiscoveryScrollChangedContainer(@NonNull Context context) {
        this(context, null);
    }

    public DiscoveryScrollChangedContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoveryScrollChangedContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);
        clipEnabled = true;

        cornerPaint = new Paint();
        cornerPaint.setColor(0xffffffff);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (clipEnabled) {
            // 在离屏图层上绘制子视图后，用DST_OUT擦除四个角外侧区域得到圆角
            canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            drawTopLeftCorner(canvas);
            drawTopRightCorner(canvas);
            drawBottomLeftCorner(canvas);
            drawBottomRightCorner(canvas);
            // Restore composites the layer, now with transparent corners, onto the parent canvas.
            // Without a separate layer, DST_OUT would also erase whatever the parent had drawn
            // beneath the corners.
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * The path runs from (0, r) to the corner, across to (r, 0), then sweeps -90 degrees from the
     * top of the 2r oval back to (0, r). With r = 12 this encloses only the sliver between the
     * corner point and the quarter circle.
     */
    public final void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * Mirrored wedge: from (w - r, 0) to the corner (w, 0) and down to (w, r), then the arc runs
     * counter-clockwise from the oval's right point back to its top at (w - r, 0).
     */
    public final void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int w = getWidth();
            Path path = new Path();
            path.moveTo(w - topRightRadius, 0);
            path.lineTo(w, 0);
            path.lineTo(w, topRightRadius);
            path.arcTo(new RectF(w - topRightRadius * 2, 0, w, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * Bottom-left wedge: corner (0, h), with the arc going clockwise from the oval's bottom point
     * (r, h) to its left point (0, h - r).
     */
    public final void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int h = getHeight();
            Path path = new Path();
            path.moveTo(0, h - bottomLeftRadius);
            path.lineTo(0, h);
            path.lineTo(bottomLeftRadius, h);
            path.arcTo(new RectF(0, h - bottomLeftRadius * 2, bottomLeftRadius * 2, h), 90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    /**
     * Bottom-right wedge: the arc goes clockwise from the oval's right point (w, h - r) to its
     * bottom (w - r, h). A radius of 0 skips the corner, leaving it square.
     */
    public final void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int h = getHeight();
            int w = getWidth();
            Path path = new Path();
            path.moveTo(w - bottomRightRadius, h);
            path.lineTo(w, h);
            path.lineTo(w, h - bottomRightRadius);
            path.arcTo(new RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w, h), 0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public void setClipEnabled(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }

    public void setOnScrollChangedListener(DiscoveryVideoScrollHelper listener) {
        this.scrollHelper = listener;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so each attach cycle holds at most one
        // registration of this listener.
        getViewTreeObserver().addOnScrollChangedListener(this);
        if (scrollHelper != null) {
            scrollHelper.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(this);
        if (scrollHelper != null) {
            scrollHelper.onDetachedFromWindow();
        }
    }

    @Override
    public void onScrollChanged() {
        if (scrollHelper != null) {
            scrollHelper.onScrollChanged();
        }
    }
}
