/*
 * Clips its children to a rounded rectangle inset by the padding, with both corner radii taken
 * from the radius_2dp dimension. onMeasure rebuilds the clip path from the measured size, and
 * dispatchDraw applies it only around the children's drawing.
 */
package com.netease.yanxuan.module.comment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class Comment2dpRoundLayout extends FrameLayout {

    public Path clipPath = new Path();
    public RectF clipBounds = new RectF();

    public Comment2dpRoundLayout(@NonNull Context context) {
        this(context, null);
    }

    public Comment2dpRoundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Comment2dpRoundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // save and restore limit the clip to child drawing, so later drawing on this canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);  //切割圆角
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * 获得控件大小的时候调用
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reset before adding, so each new measure replaces the old shape instead of adding a
        // second one to the path.
        clipPath.reset();
        clipBounds.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
        clipPath.addRoundRect(clipBounds, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp), ResourceUtil.getDimensionPixelSize2(R.dimen.radius_2dp), Path.Direction.CW);
    }
}
