/*
 * Paints a gradient-filled shape with rounded top corners and a bottom that is one arc, made by
 * intersecting a rounded rectangle with a large circle through both side midpoints and the bottom
 * centre. onMeasure records the size, and onDraw builds the paint and paths lazily through
 * initDrawing. setNeededElement and setCustomGradientColor clear shaderReady, so the next draw
 * rebuilds everything with the chosen gradient.
 */
package com.netease.yanxuan.module.userpage.redenvelope.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import app.counter.CounterSet;

public class RedEnvelopeHeader extends View {
    public static final float cornerRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp);
    public Path clipPath;
    public Path roundRectPath, circlePath;
    public Paint fillPaint;
    public LinearGradient gradient;
    public RectF bounds;
    public CounterSet cutoutCircle;
    public float[] cornerRadii;
    public boolean shaderReady = false;
    public int viewWidth, viewHeight;
    public int neededElement = 1;
    public int gradientStartColor, gradientEndColor;

    public RedEnvelopeHeader(Context context) {
        this(context, null);
    }

    public RedEnvelopeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Path radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        cornerRadii = new float[]{
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0,
                0,
                0,
                0};
    }

    public final void computeCutoutCircle() {
        // Fits a circle through (0, h/2), (w, h/2) and (w/2, h), with radius r = ((w/2)² + (h/2)²)
        // / h and centre (w/2, h − r). For 300×100 that gives r = (22500 + 2500) / 100 = 250 and
        // centre (150, −150), so the arc's lowest point is exactly y = 100; integer division can
        // trim r slightly.
        int ccx = viewWidth / 2, ccy = viewHeight;
        int halfHeight = ccy / 2;
        int ccr = (ccx * ccx + halfHeight * halfHeight) / (2 * halfHeight);
        cutoutCircle = new CounterSet();
        cutoutCircle.first = ccx;
        cutoutCircle.second = ccy - ccr;
        cutoutCircle.third = ccr;
    }

    public final void initDrawing() {
        // A zero size means the view is not measured yet; shaderReady stays false, so onDraw draws
        // nothing and tries again on the next pass.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        shaderReady = true;
        computeCutoutCircle();

        // Paint for filling color.
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        bounds = new RectF(0, 0, viewWidth, viewHeight);
        roundRectPath = new Path();
        circlePath = new Path();
        clipPath = new Path();

        // Elements 1, 4 and 6 use fixed gradients, 7 uses the colours from setCustomGradientColor,
        // and any other value falls back to a fixed gradient; each runs top to bottom over the
        // view height.
        if (neededElement == 1) {
            gradient = new LinearGradient(0, 0, 0, viewHeight, 0xfff48f88, 0xfff0807f, Shader.TileMode.CLAMP);
            fillPaint.setShader(gradient);
        } else if (neededElement == 4) {
            gradient = new LinearGradient(0, 0, 0, viewHeight, 0xffffbb6f, 0xffff7e3d, Shader.TileMode.CLAMP);
            fillPaint.setShader(gradient);
        } else if (neededElement == 7) {
            gradient = new LinearGradient(0, 0, 0, viewHeight, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            fillPaint.setShader(gradient);
        } else if (neededElement == 6) {
            gradient = new LinearGradient(0, 0, 0, viewHeight, 0xfff07f7f, 0xfff48888, Shader.TileMode.CLAMP);
            fillPaint.setShader(gradient);
        } else {
            gradient = new LinearGradient(0, 0, 0, viewHeight, 0xffb9bec8, 0xffb2b7c1, Shader.TileMode.CLAMP);
            fillPaint.setShader(gradient);
        }

        roundRectPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        circlePath.addCircle(cutoutCircle.first, cutoutCircle.second, cutoutCircle.third, Path.Direction.CW);
        // Keeps only the area inside both the rounded rectangle and the circle, which is what
        // onDraw fills.
        clipPath.op(roundRectPath, circlePath, Path.Op.INTERSECT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built lazily. A cleared shaderReady or a new size from onMeasure rebuilds the paths.
        if (!shaderReady || bounds.width() != viewWidth || bounds.height() != viewHeight) {
            initDrawing();
        }

        if (shaderReady) {
            canvas.drawPath(clipPath, fillPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for initDrawing; a later size change is caught in onDraw by comparing it with
        // bounds.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setNeededElement(int elementId) {
        // Only a real change marks the shader stale, so rebinding with the same id keeps the
        // cached paths.
        if (neededElement != elementId) {
            shaderReady = false;
        }
        neededElement = elementId;
    }

    public void setCustomGradientColor(int startColor, int endColor) {
        // New colors always clear shaderReady, so the gradient is rebuilt on the next draw.
        setNeededElement(7);
        gradientStartColor = startColor;
        gradientEndColor = endColor;
        shaderReady = false;
    }
}
