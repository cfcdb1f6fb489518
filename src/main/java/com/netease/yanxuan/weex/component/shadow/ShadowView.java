/*
 * Draws a rounded, shadowed background behind its parent view. When attached, it replaces the
 * parent's background with an inner drawable and switches the parent to a software layer so the
 * Paint's shadow layer is rendered. The setters store colors, shadow radius, offsets and corner
 * radius; all but setBorderRadius drop the cached Paint so the next draw rebuilds it. The border
 * radius goes straight into each draw call instead. None of the setters invalidate, so changes
 * show on the parent's next redraw.
 */
package com.netease.yanxuan.weex.component.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ShadowView extends View {
    private Paint mPaint;

    private String shadowColor;

    private float mRadius;
    private int mDx;
    private int mDy;
    private float mBorderRadius;
    private String backgroundColor;

    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置阴影颜色
     */
    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
        mPaint = null;
    }

    /**
     * 设置阴影半径
     */
    public void setShadowRadius(float mRadius) {
        this.mRadius = mRadius;
        mPaint = null;
    }

    /**
     * 设置圆角半径
     */
    public void setBorderRadius(float borderRadius) {
        this.mBorderRadius = borderRadius;
    }

    /**
     * 设置阴影x坐标
     */
    public void setOffsetX(int offsetX) {
        this.mDx = offsetX;
        mPaint = null;
    }

    /**
     * 设置阴影y坐标
     */
    public void setOffsetY(int offsetY) {
        this.mDy = offsetY;
        mPaint = null;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        mPaint = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //设置背景
        ViewGroup parent = (ViewGroup) getParent();
        parent.setBackground(new ShadowDrawable());
        parent.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    /**
     * Builds the Paint lazily and only once until a setter clears it. An empty background color
     * falls back to white, and an empty shadow color falls back to #dddddd. Color.parseColor
     * throws IllegalArgumentException on a string it cannot parse, so bad input surfaces here, at
     * draw time.
     */
    private void initPaint() {
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            //设置画笔颜色(影响阴影颜色)
            if (TextUtils.isEmpty(backgroundColor)) {
                mPaint.setColor(Color.WHITE);
            } else {
                mPaint.setColor(Color.parseColor(backgroundColor));
            }
            //设置画笔样式
            mPaint.setStyle(Paint.Style.FILL);
            //设置阴影
            if (TextUtils.isEmpty(shadowColor)) {
                mPaint.setShadowLayer(mRadius, mDx, mDy, Color.parseColor("#dddddd"));
            } else {
                mPaint.setShadowLayer(mRadius, mDx, mDy, Color.parseColor(shadowColor));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private class ShadowDrawable extends Drawable {

        RectF rectF = new RectF();

        @Override
        public void draw(Canvas canvas) {
            initPaint();
            ViewGroup parent = (ViewGroup) getParent();
            // The rect is inset by half the shadow radius on each side, leaving room for the blur.
            // For example, radius 10 on a 200x100 parent gives the rect (5, 5, 195, 95).
            int padding = (int) (mRadius / 2);
            rectF.set(padding, padding, parent.getMeasuredWidth() - padding, parent.getMeasuredHeight() - padding);
            canvas.drawRoundRect(rectF, mBorderRadius, mBorderRadius, mPaint);
        }

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reports the drawable as transparent, so the parent's content is not assumed to be
            // covered.
            return PixelFormat.TRANSPARENT;
        }
    }
}
