/*
 * Clips a FrameLayout's drawing to rounded corners through a CornerMaskHelper built from XML
 * radii. The includeBg flag picks which drawing pass is wrapped. When it is false, only
 * dispatchDraw is masked, so children are clipped but the background is not. When it is true, the
 * whole draw pass is masked. The setCorner methods change the radii on that same helper later.
 */
package com.netease.yanxuan.module.explore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.netease.yxabstract.R;

import app.ui.cornermask.CornerMaskHelper;
import util.ScreenUtils2;

/**
 * Frame layout that clips its children, or the whole view including the background, to rounded corners.
 */
public class RoundCornerContainer extends FrameLayout {

    public CornerMaskHelper cornerHelper;
    /**
     * Read once from rcc_includeBg in the constructor; it stays false when attrs is null or
     * reading fails before that line.
     */
    public boolean includeBg;

    public RoundCornerContainer(Context context) {
        this(context, null);
    }

    public RoundCornerContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0;

        if (attrs != null) {
            TypedArray a = null;
            try {
                a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerContainer);
                // rcc_radius is each corner's fallback: rcc_radius 8dp with only rcc_topLeftRadius
                // set to 0 gives a square top-left corner and 8dp on the other three.
                float radius = a.getDimension(R.styleable.RoundCornerContainer_rcc_radius, 0);

                topLeftRadius = a.getDimension(R.styleable.RoundCornerContainer_rcc_topLeftRadius, radius);
                topRightRadius = a.getDimension(R.styleable.RoundCornerContainer_rcc_topRightRadius, radius);
                bottomLeftRadius = a.getDimension(R.styleable.RoundCornerContainer_rcc_bottomLeftRadius, radius);
                bottomRightRadius = a.getDimension(R.styleable.RoundCornerContainer_rcc_bottomRightRadius, radius);

                includeBg = a.getBoolean(R.styleable.RoundCornerContainer_rcc_includeBg, false);

            } catch (Exception e) {
                // keep the radii read so far, the rest stay 0
            } finally {
                if (a != null)
                    a.recycle();
            }
        }

        // Radii go to the helper in clockwise order: top-left, top-right, bottom-right,
        // bottom-left. With no attrs all four are 0.
        cornerHelper = new CornerMaskHelper(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Masks only the children's drawing; the background, painted earlier by draw, stays
        // unclipped.
        if (!includeBg && cornerHelper != null) {
            cornerHelper.drawWithMask(canvas, () -> dispatchDrawContent(canvas));
            return;
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        // Wraps the full draw pass, which also runs dispatchDraw. With includeBg true that
        // override falls through to the plain super call, so the mask is not applied twice.
        if (includeBg && cornerHelper != null) {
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
        // to pixels and reorders them into the clockwise order the four-value setCorner takes.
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

    private void dispatchDrawContent(Canvas canvas) {
        // Calls the superclass directly, because calling dispatchDraw here would re-enter the
        // masked override and recurse.
        super.dispatchDraw(canvas);
    }

    private void drawContent(Canvas canvas) {
        super.draw(canvas);
    }
}
