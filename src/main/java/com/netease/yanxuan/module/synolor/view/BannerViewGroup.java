/*
 * Rounds off all child drawing by rebuilding a rounded-rectangle path from the measured size on
 * every draw and clipping the canvas to it around the FrameLayout child pass. The constructor
 * chain ends in initCornerRadii, which switches the view to a software layer and fills a
 * per-corner radius array. dispatchDraw brackets the children's drawing with save, clip and
 * restore.
 */
package com.netease.yanxuan.module.synolor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

/**
 * 绘制子视图时裁剪为4dp圆角矩形的容器
 */
public class BannerViewGroup extends FrameLayout {
    /**
     * Eight values in Path.addRoundRect order, x then y for top-left, top-right, bottom-right and
     * bottom-left, so only the top-left and bottom-left pairs hold the 4dp radius.
     */
    public float[] cornerRadii;

    public BannerViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCornerRadii();
    }

    public final void initCornerRadii() {
        // Software rendering lets clipPath take effect on devices whose hardware-accelerated
        // canvas cannot clip to a path.
        setLayerType(FrameLayout.LAYER_TYPE_SOFTWARE, null);
        cornerRadii = new float[8];
        cornerRadii[0] = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);
        cornerRadii[1] = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);
        cornerRadii[2] = 0;
        cornerRadii[3] = 0;
        cornerRadii[4] = 0;
        cornerRadii[5] = 0;
        cornerRadii[6] = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);
        cornerRadii[7] = ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(0f, 0f, getMeasuredWidth(), getMeasuredHeight()),
                ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.radius_4dp),
                Path.Direction.CW);
        // Restoring after the children draw keeps the clip from affecting anything drawn later on
        // the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
