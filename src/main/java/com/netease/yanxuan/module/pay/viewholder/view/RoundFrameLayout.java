/*
 * Rounds a FrameLayout by delegating all rounding work to a RoundHelper it owns. The constructor
 * hands the context, XML attributes and the view itself to the helper, onSizeChanged passes the
 * new size on, and draw wraps the normal drawing with helper calls. Each radius and stroke setter
 * from RoundMethodInterface is forwarded to the helper unchanged, so the helper holds the shape
 * state.
 */
package com.netease.yanxuan.module.pay.viewholder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout implements RoundMethodInterface {
    /**
     * Created at field initialisation, so it already exists when the constructor calls init on it.
     */
    private RoundHelper mHelper = new RoundHelper();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper.init(context, attrs, this);
    }

    /**
     * 在绘制子view前调用，设置剪切形状
     *
     * @param canvas Canvas
     */
    @Override
    public void draw(Canvas canvas) {
        // Order matters: the helper sees the canvas before this view and its children draw, and
        // drawPath runs after them so its output lands on top.
        mHelper.preDraw(canvas);
        super.draw(canvas);
        mHelper.drawPath(canvas);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on each size change, including the first layout, so the helper is given the view's
        // size before it is first drawn.
        mHelper.onSizeChanged(w, h);
    }

    @Override
    public void setRadius(float radius) {
        mHelper.setRadius(radius);
    }

    @Override
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mHelper.setRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public void setRadiusLeft(float radius) {
        mHelper.setRadiusLeft(radius);
    }

    @Override
    public void setRadiusRight(float radius) {
        mHelper.setRadiusRight(radius);
    }

    @Override
    public void setRadiusTop(float radius) {
        mHelper.setRadiusTop(radius);
    }

    @Override
    public void setRadiusBottom(float radius) {
        mHelper.setRadiusBottom(radius);
    }

    @Override
    public void setRadiusTopLeft(float radius) {
        mHelper.setRadiusTopLeft(radius);
    }

    @Override
    public void setRadiusTopRight(float radius) {
        mHelper.setRadiusTopRight(radius);
    }

    @Override
    public void setRadiusBottomLeft(float radius) {
        mHelper.setRadiusBottomLeft(radius);
    }

    @Override
    public void setRadiusBottomRight(float radius) {
        mHelper.setRadiusBottomRight(radius);
    }

    @Override
    public void setStrokeWidth(float width) {
        mHelper.setStrokeWidth(width);
    }

    @Override
    public void setStrokeColor(int color) {
        mHelper.setStrokeColor(color);
    }

    @Override
    public void setStrokeWidthColor(float width, int color) {
        mHelper.setStrokeWidthColor(width, color);
    }

}
