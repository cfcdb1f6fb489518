/*
 * Clips both its own drawing and its children's to a speech-bubble outline. The outline is a
 * triangle on the left edge, arrowWidth wide and arrowHeight tall, starting arrowOffset from the
 * top, joined to a rounded rectangle that fills the rest of the view. The outline is rebuilt in
 * onSizeChanged, and drawing is not clipped until the first size change.
 */
package com.netease.yanxuan.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yanxuan.R;

/**
 * 气泡布局，左侧带三角箭头
 */

public class BubbleLayout extends ConstraintLayout {

    public Path path;
    public int cornerRadius;
    public int arrowWidth;
    public int arrowHeight;
    public int arrowOffset;
    public RectF rect;

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styleable entries are read by index, so each index must match that attribute's position
        // in the BubbleLayout declaration.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        try {
            arrowOffset = array.getDimensionPixelSize(2, 0);
            cornerRadius = array.getDimensionPixelSize(1, 0);
            arrowWidth = array.getDimensionPixelSize(3, 0);
            arrowHeight = array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int state = canvas.save();
        if ( null != path ) {
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(state);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int state = canvas.save();
        if ( null != path ) {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(state);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (path == null) {
            path = new Path();
            rect = new RectF();
        }
        path.reset();
        // Example: with arrowOffset 20, arrowWidth 10 and arrowHeight 12, the triangle runs from
        // (0,20) to (10,20) to (10,32) and back. Its flat top edge sits at y 20 and its point is
        // at the left edge.
        path.moveTo(0, arrowOffset);
        path.lineTo(arrowWidth, arrowOffset);
        path.lineTo(arrowWidth, arrowOffset + arrowHeight);
        path.lineTo(0, arrowOffset);
        // The rectangle starts at x = arrowWidth, so the triangle lies outside it and the two
        // shapes meet along that line.
        rect.set(arrowWidth, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        path.close();
    }

}
