/*
 * Reserves space before the first item and after the last item of a list and fills those spaces
 * with solid colours. getItemOffsets adds headerSize before adapter position 0 and footerSize
 * after the last position: on top and bottom for vertical LinearLayoutManager lists, on left and
 * right otherwise. onDraw fills matching bands next to the first and last children currently laid
 * out. Instances come only from Builder, which always creates both ColorDrawables that the draw
 * methods use.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这个是为 Linear添加Header 与Footer的 ItemDecoration
 */
public class HeaderFooterLinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes are in pixels, the unit of the offsets written to outRect.
     */
    public int headerSize;
    public int footerSize;
    public Drawable headerDrawable;
    public Drawable footerDrawable;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any layout manager that is not a vertical LinearLayoutManager takes the horizontal path.
        if (isVertical(parent)) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        // The bands span the list's width inside its padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The footer band starts below the child's bottom margin and follows its translation
            // during animations; for example bottom 500, margin 10 and footerSize 40 give a band
            // from 510 to 550.
            int top = child.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + footerSize;
            // The header band ends at the child's top minus its top margin; top 100, margin 0 and
            // headerSize 24 give a band from 76 to 100. With a single child that child gets both
            // bands.
            if (i == 0) {
                final int headerBottom = child.getTop() - params.topMargin
                        + Math.round(ViewCompat.getTranslationY(child));
                final int headerTop = headerBottom - headerSize;
                headerDrawable.setBounds(left, headerTop, right, headerBottom);
                headerDrawable.draw(canvas);
            }
            if (i == childCount - 1) {
                footerDrawable.setBounds(left, top, right, bottom);
                footerDrawable.draw(canvas);
            }
        }
    }

    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (i == 0) {
                // Mirrors the vertical case along x: the header lies left of the first child and
                // the footer right of the last.
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int right = child.getLeft() - params.leftMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int left = right - headerSize;
                headerDrawable.setBounds(left, top, right, bottom);
                headerDrawable.draw(canvas);
            }
            if (i == childCount - 1) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin
                        + Math.round(ViewCompat.getTranslationX(child));
                final int right = left + footerSize;
                footerDrawable.setBounds(left, top, right, bottom);
                footerDrawable.draw(canvas);
            }
        }
    }

    public final boolean isVertical(RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a vertical grid also counts as
        // vertical.
        return (layoutManager instanceof LinearLayoutManager) &&
                (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires an adapter; with zero items maxPosition is -1.
        int maxPosition = parent.getAdapter().getItemCount() - 1;

        if (isVertical(parent)) {
            // With a single item both checks match, and the item gets both the header and the
            // footer offset.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = headerSize;
            }

            if (parent.getChildAdapterPosition(view) == maxPosition) {
                outRect.bottom = footerSize;
            }
        } else {
            // Horizontal lists put the header offset on the left and the footer offset on the
            // right.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = headerSize;
            }

            if (parent.getChildAdapterPosition(view) == maxPosition) {
                outRect.right = footerSize;
            }
        }

    }

    /**
     * Private, so instances come only from Builder.
     */
    private HeaderFooterLinearItemDecoration() {

    }


    public final void setHeaderSize(int headerSize) {
        this.headerSize = headerSize;
    }

    public final void setFooterSize(int footerSize) {
        this.footerSize = footerSize;
    }

    /**
     * Each call replaces the drawable with a new ColorDrawable.
     */
    public final void setHeaderColor(int headerColor) {
        headerDrawable = new ColorDrawable(headerColor);
    }

    public final void setFooterColor(int footerColor) {
        footerDrawable = new ColorDrawable(footerColor);
    }

    /**
     * Has setters only for the sizes; the colours are set through its public fields and default to
     * 0, which gives fully transparent bands.
     */
    public static class Builder {
        public int headerSize;
        public int footerSize;

        public int headerColor;
        public int footerColor;

        public Builder setHeaderSize(int headerSize) {
            this.headerSize = headerSize;
            return this;
        }

        public Builder setFooterSize(int footerSize) {
            this.footerSize = footerSize;
            return this;
        }

        /**
         * Creates both drawables, so onDraw never meets a null drawable on instances built here.
         */
        public HeaderFooterLinearItemDecoration build() {
            HeaderFooterLinearItemDecoration decoration = new HeaderFooterLinearItemDecoration();

            decoration.setFooterColor(footerColor);
            decoration.setHeaderColor(headerColor);
            decoration.setHeaderSize(headerSize);
            decoration.setFooterSize(footerSize);
            return decoration;
        }
    }
}
