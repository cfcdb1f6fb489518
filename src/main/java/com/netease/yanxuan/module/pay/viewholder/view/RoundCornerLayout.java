/*
 * Frame layout that clips its own drawing to a rounded rectangle. onMeasure rebuilds the path from
 * the measured size and the current radii, and onDraw clips to that path before the normal
 * drawing.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundCornerLayout extends FrameLayout {

    private Path mPath = new Path();

    private RectF mRect = new RectF();

    /**
     * Eight values in Path.addRoundRect order, an x and a y radius for the top-left, top-right,
     * bottom-right and bottom-left corners; all are zero by default, so corners stay square until
     * setCorner is called.
     */
    private float[] mRadii = new float[8];

    public RoundCornerLayout(Context context) {
        super(context);
    }

    public RoundCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset first so that repeated measures don't stack rectangles in the path.
        mPath.reset();
        mRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
    }

    /**
     * Keeps the caller's array as given; the path picks it up only at the next measure, and the
     * array must hold at least eight values.
     */
    public void setCorner(float[] mRadii) {
        this.mRadii = mRadii;
    }
}
