/*
 * Adds a fixed-size gap after items of a RecyclerView that uses a LinearLayoutManager, and paints
 * a drawable into that gap. getItemOffsets reserves dividerSize pixels below each item (vertical)
 * or to its right (horizontal). The last item is left out unless drawLast is set, and position 0
 * also gets a leading gap when drawFirst is set. onDraw picks drawVertical or drawHorizontal by
 * orientation and fills only the trailing gaps with divider. The public fields and setters are
 * read on every layout and draw pass.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

/**
 * 通用的列表间隙
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    public boolean drawFirst;
    public boolean drawLast;
    /**
     * Size in pixels, 20 by default, used both for item offsets and for the painted divider's
     * thickness.
     */
    public int dividerSize = 20;
    public Drawable divider = new ShapeDrawable();

    public LinearItemDecoration() {
    }

    public LinearItemDecoration(int size) {
        this.dividerSize = size;
    }

    public void setDividerColor(@ColorRes int color) {
        // The color resource is resolved once through ResourceUtil, and the previous drawable is
        // replaced.
        divider = new ColorDrawable(ResourceUtil.getColor2(color));
    }

    public void setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
    }

    public void setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    // 判断列表是横向还是纵向
    public final boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        // Any other layout manager, or none, is treated as horizontal by getItemOffsets and
        // onDraw.
        return false;
    }

    // 绘制横向分隔线
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The gap starts at the child's right edge plus its right margin, shifted by its
            // current translation so the divider follows the item during animations. For example,
            // right 300, margin 8, translation 0 and size 20 give bounds from 308 to 328.
            final int left = child.getRight() + params.rightMargin
                    + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + dividerSize;
            // The limit is exclusive: 5 items give 4 (positions 0 to 3 get dividers), or 5 when
            // drawLast is set. A child with NO_POSITION (-1) is below any limit and also gets one.
            // Leading gaps from drawFirst are never painted.
            if (parent.getChildAdapterPosition(child) < (drawLast ? parent.getAdapter().getItemCount() : parent.getAdapter().getItemCount() - 1)) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    // 绘制纵向分隔线
    public final void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Same rule as the horizontal case on the vertical axis: the gap begins at the bottom
            // edge plus the bottom margin and the rounded Y translation.
            final int top = child.getBottom() + params.bottomMargin
                    + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + dividerSize;
            if (parent.getChildAdapterPosition(child) < (drawLast ? parent.getAdapter().getItemCount() : parent.getAdapter().getItemCount() - 1)) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else {
                // 没有分隔线，设置0height
                divider.setBounds(left, top, right, top);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // count is the exclusive upper position for a trailing gap. With 5 items and no drawLast
        // it is 4, so positions 0 to 3 get dividerSize and position 4 gets 0.
        final int count = drawLast ? parent.getAdapter().getItemCount() : parent.getAdapter().getItemCount() - 1;
        int childIndex = parent.getChildAdapterPosition(view);
        if (isVertical(parent)) {
            // In vertical lists the leading gap goes on top of position 0 and the trailing gap at
            // the bottom. The horizontal branch puts them on the left and right instead.
            outRect.set(0, drawFirst && childIndex == 0 ? dividerSize : 0, 0, childIndex < count ? dividerSize : 0);
        } else {
            outRect.set(drawFirst && childIndex == 0 ? dividerSize : 0, 0, childIndex < count ? dividerSize : 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so dividers sit beneath item content wherever
        // they overlap.
        if (isVertical(parent)) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
