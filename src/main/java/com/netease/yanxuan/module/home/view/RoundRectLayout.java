/*
 * Clips a FrameLayout and its children to a rounded rectangle whose four corner radii can be set
 * separately. Each onMeasure rebuilds the clip path from the measured size and the current radii.
 * Both draw and dispatchDraw then clip the canvas to that path before drawing.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundRectLayout extends FrameLayout {

    /**
     * Created by the first updateClipPath call and reset and reused on later calls.
     */
    public Path clipPath;
    public float radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight;

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateClipPath(){
        if (clipPath == null) {
            clipPath = new Path();
        }
        clipPath.reset();
        // The array holds x and y radii in pairs going clockwise from top-left, so bottom-right
        // comes before bottom-left; after setRadius(8), all eight slots hold 8.
        clipPath.addRoundRect(0, 0,
                getMeasuredWidth(),
                getMeasuredHeight(),
                new float[]{
                        radiusTopLeft, radiusTopLeft,
                        radiusTopRight, radiusTopRight,
                        radiusBottomRight, radiusBottomRight,
                        radiusBottomLeft, radiusBottomLeft
                }, Path.Direction.CW);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // Clipping here bounds the children, while draw clips the view's own drawing;
        // restoreToCount drops the clip so it does not outlast this call.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateClipPath();
    }

    /**
     * New radii reach the clip path only when updateClipPath runs, which happens on each measure.
     */
    public void setRadius(float radius) {
        radiusTopLeft = radius;
        radiusTopRight = radius;
        radiusBottomLeft = radius;
        radiusBottomRight = radius;
    }

    public void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radiusTopLeft = topLeft;
        radiusTopRight = topRight;
        radiusBottomLeft = bottomLeft;
        radiusBottomRight = bottomRight;
    }
}
