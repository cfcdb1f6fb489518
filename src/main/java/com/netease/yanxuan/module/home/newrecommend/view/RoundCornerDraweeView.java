/*
 * A Fresco SimpleDraweeView that clips everything it draws to a rounded rectangle whose radius
 * comes from a dimen resource. onMeasure rebuilds the clip path from the new measured size, and
 * onDraw applies it before the image is drawn, so the rounding follows size changes.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public class RoundCornerDraweeView extends SimpleDraweeView {
    public Path clipPath = new Path();
    public RectF bounds = new RectF();

    public RoundCornerDraweeView(Context context) {
        super(context);
    }

    public RoundCornerDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The path is only filled in onMeasure, so the clip depends on measuring having happened
        // before drawing.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without the reset, each measure pass would add another rounded rectangle to the same
        // path.
        clipPath.reset();
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float r = getResources().getDimensionPixelSize(R.dimen.radius_2dp);
        clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
    }
}
