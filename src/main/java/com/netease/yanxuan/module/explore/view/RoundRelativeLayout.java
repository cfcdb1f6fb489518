/*
 * Builds a CornerMaskHelper from rrl_ XML radii in the constructor and routes every draw pass
 * through it. The setCorner methods later change the radii on that same helper, so the next draw
 * uses them.
 */
package com.netease.yanxuan.module.explore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.netease.yxabstract.R;

import app.ui.cornermask.CornerMaskHelper;
import util.ScreenUtils2;

/**
 * Relative layout whose whole drawing, background included, is clipped to rounded corners.
 */
public class RoundRelativeLayout extends RelativeLayout {

    public CornerMaskHelper cornerHelper;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // All corners stay 0, so nothing is rounded, when attrs is null.
        float topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0;

        if (attrs != null) {
            TypedArray a = null;
            try {
                a = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
                // rrl_radius is each corner's fallback: rrl_radius 12dp with rrl_bottomLeftRadius
                // 0 rounds three corners by 12dp and leaves bottom-left square.
                float radius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_radius, 0);

                topLeftRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_topLeftRadius, radius);
                topRightRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_topRightRadius, radius);
                bottomLeftRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_bottomLeftRadius, radius);
                bottomRightRadius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_bottomRightRadius, radius);

            } catch (Exception e) {
                // keep the radii read so far, the rest stay 0
            } finally {
                if (a != null)
                    a.recycle();
            }
        }

        // Helper arguments are in clockwise order: top-left, top-right, bottom-right, bottom-left.
        cornerHelper = new CornerMaskHelper(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // The mask wraps the whole draw pass, so the background is clipped as well. The else
        // branch runs only if the public cornerHelper field has been set to null.
        if (cornerHelper != null) {
            cornerHelper.drawWithMask(canvas, () -> drawContent(canvas));
        } else {
            super.draw(canvas);
        }
    }

    /**
     * set corner radius, useful when you want changing radius dynamically.
     */
    public void setCorner(float radius) {
        if (cornerHelper != null) {
            cornerHelper.setCornerRadius(radius);
        }
    }

    /**
     * set corner radius in dp, useful when you want changing radius dynamically.
     */
    public void setCornerInDp(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Takes dp values in top-left, top-right, bottom-left, bottom-right order, converts them
        // to pixels and reorders them for the clockwise overload.
        setCorner(ScreenUtils2.dp2px(topLeft), ScreenUtils2.dp2px(topRight), ScreenUtils2.dp2px(bottomRight), ScreenUtils2.dp2px(bottomLeft));
    }

    /**
     * only support clockwise. Ex., topLeft, topRight, bottomRight, bottomLeft order.
     */
    public void setCorner(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (cornerHelper != null) {
            cornerHelper.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
        }
    }

    private void drawContent(Canvas canvas) {
        // Goes straight to RelativeLayout's draw, because calling draw here would loop back into
        // the masked override.
        super.draw(canvas);
    }
}
