/*
 * Keeps one reusable Path and RectF: onMeasure rebuilds them after every measure pass, and
 * dispatchDraw only applies the stored path around the children's drawing. The clip therefore
 * follows the last measured size and padding rather than being computed per frame.
 */
package com.netease.yanxuan.module.synolor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import listener.RoundLayoutListener;

import app.util.ResourceUtil;

/**
 * 按内边距以内的区域裁剪出4dp圆角
 */
public class Discovery4dpRoundLayout extends FrameLayout implements RoundLayoutListener {

    public RoundLayoutListener listener;

    /**
     * Reused across measures and reset before each rebuild, so rectangles from earlier measures do
     * not accumulate in the path.
     */
    public Path clipPath = new Path();

    public RectF bounds = new RectF();

    public Discovery4dpRoundLayout(@NonNull Context context) {
        this(context, null);
    }

    public Discovery4dpRoundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Discovery4dpRoundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        clipPath.reset();
        // A 100x60 view with 8px padding on every side gives bounds (8, 8, 92, 52), so anything
        // children draw inside the padded margin is cut away.
        bounds.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
        clipPath.addRoundRect(bounds, ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp), Path.Direction.CW);
    }

    public void setListener(RoundLayoutListener listener) {
        this.listener = listener;
    }
}
