/*
 * Rounds the corners of a LinearLayout by masking both its own drawing and its children's drawing
 * with a rounded-rectangle path sized to the view. onSizeChanged keeps bounds equal to the full
 * view size, and buildClipPath turns bounds plus either radii or radius into the shared clipPath.
 * On Android P and later, draw and dispatchDraw clip the canvas to that path. On older versions
 * they draw into an offscreen layer and then paint the path with DST_IN, so only pixels inside it
 * remain. clipEnabled turns the masking off in draw but not in dispatchDraw.
 */
package com.netease.yanxuan.module.userpage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

/**
 * A implementation of round RadiusLinearLayout, support specifying corner radius.
 */
public class RadiusLinearLayout extends LinearLayout {
    // 圆角半径
    public float radius;

    // 圆角半径数组，优先级大于radius
    public float[] radii = null;
    /**
     * Spans (0,0) to the current width and height, refreshed in onSizeChanged. It is both the
     * saveLayer area and the outline of the rounded path, so it stays empty until the first size
     * change.
     */
    public RectF bounds;

    /**
     * Anti-aliased paint with DST_IN: drawing the path with it keeps the layer's existing pixels
     * only where the path covers them, which trims the layer to the rounded shape.
     */
    public Paint paint;
    /**
     * Reused for every frame; buildClipPath resets and refills it rather than allocating a new
     * Path per draw.
     */
    public Path clipPath;

    /**
     * Checked only by drawLayered and drawClipped; the dispatchDraw routes mask the children
     * regardless of this flag.
     */
    public boolean clipEnabled;

    public RadiusLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 1 of the styleable is read as the radius dimension (default 0) and index 0 as the
        // clip flag (default true). recycle is called once both values are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusLinearLayout);
        radius = typedArray.getDimension(1, 0);
        clipEnabled = typedArray.getBoolean(0, true);
        typedArray.recycle();

        clipPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public final void dispatchDrawLayered(Canvas canvas) {
        // The children draw into a layer the size of bounds, so the DST_IN path below removes only
        // their pixels outside the rounded shape, not what the parent drew beneath this view.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.drawPath(buildClipPath(), paint);
        canvas.restore();
    }

    public final void dispatchDrawClipped(Canvas canvas) {
        // save and restore limit the path clip to this call, so drawing after the children is not
        // clipped.
        canvas.save();
        canvas.clipPath(buildClipPath());
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public final void drawLayered(Canvas canvas) {
        if (clipEnabled) {
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.drawPath(buildClipPath(), paint);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    public final void drawClipped(Canvas canvas) {
        if (clipEnabled) {
            canvas.save();
            canvas.clipPath(buildClipPath());
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // From P onward canvas path clipping is used; earlier versions take the layered DST_IN
        // route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dispatchDrawClipped(canvas);
        } else {
            dispatchDrawLayered(canvas);
        }
    }

    /**
     * super.draw is still reached through drawClipped or drawLayered, which is why the
     * missing-super-call lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            drawClipped(canvas);
        } else {
            drawLayered(canvas);
        }
    }

    public final Path buildClipPath() {
        clipPath.reset();
        // A non-null radii takes priority over radius; addRoundRect with an array reads x and y
        // radii for each corner, starting top-left and going clockwise.
        if (radii == null) {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        return clipPath;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }

    /**
     * Passing null falls back to the single radius; postInvalidate schedules a redraw and may be
     * called off the UI thread.
     */
    public void setRadii(float[] radii) {
        this.radii = radii;
        postInvalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        postInvalidate();
    }
}
