/*
 * Lays out and draws dividers for grid-shaped RecyclerView lists under a GridLayoutManager or
 * StaggeredGridLayoutManager. getItemOffsets reserves a gap to the right of and below each cell,
 * sized by the drawable's intrinsic width and height. It drops the right gap on the last column
 * and the bottom gap on the last row. onDrawOver then paints the drawable as a horizontal strip
 * under each attached child until it reaches one in the last row. Both the column test and the row
 * test work from adapter positions, the adapter's item count and the span count read from the
 * layout manager.
 */
package com.netease.yanxuan.module.userpage.personal.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

public class UserPageGridItemDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once per decoration instance; its intrinsic width sets the right gap and its
     * intrinsic height the bottom gap, so the offsets and the drawn strip both follow the size of
     * the shape resource.
     */
    public Drawable dividerDrawable = ResourceUtil.getDrawable(R.drawable.shape_userpage_divider_bg);

    /**
     * Returns -1 for any other layout manager; the isLast checks never use that value, because
     * their arithmetic sits inside the same type branches.
     */
    public final int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * In a grid or a vertical staggered layout, positions fill rows left to right, so with 3 spans
     * positions 2, 5 and 8 end their rows. Any other layout manager gives false.
     */
    public final boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Horizontal staggered layouts fill columns top to bottom, so the last column
                // starts at the largest multiple of spanCount not above the count: 8 items over 3
                // spans gives 6, and positions 6 and 7 count as last column.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断是否是最后一行
    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last row starts at the count minus the size of the final row, which is a full
            // spanCount when the count divides evenly: 7 items over 3 spans gives 6, so only
            // position 6; 6 items gives 3, so positions 3 to 5.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (pos >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Vertical staggered rows use the count minus its remainder: 7 items over 3 spans
                // gives 6, so position 6 is in the last row.
                if (pos >= childCount - childCount
                        % spanCount) {
                    return true;
                }
            } else {
                // In horizontal staggered layouts a row runs across columns, so a position is in
                // the last row when the position plus one is a multiple of spanCount.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getAdapter().getItemCount();
        int spanCount = getSpanCount(parent);
        // Walks only the attached children, in child order rather than adapter order.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            // This returns rather than continues, so no child after the first last-row child gets
            // a divider. Rows are judged by adapter positions against the adapter's item count.
            if (isLastRow(parent, parent.getChildAdapterPosition(child), spanCount, childCount)) {
                return;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The strip covers the child's margins plus one divider width to the right, so it also
            // runs under the right-hand gap and the lines of neighbouring cells meet.
            int right = child.getRight() + params.rightMargin
                    + dividerDrawable.getIntrinsicWidth();
            // Placed in the bottom gap reserved by getItemOffsets, just below the bottom margin.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerDrawable.getIntrinsicHeight();
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();

        // The last-row check comes first; a cell that is both last row and last column gets no
        // right offset either.
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {
            // 如果是最后一行，则不需要绘制最底部
            outRect.set(0, 0, isLastColumn(parent, itemPosition, spanCount, childCount)
                    ? 0 : dividerDrawable.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
            // 如果是最后一列，则不需要绘制最右边
            outRect.set(0, 0, 0, dividerDrawable.getIntrinsicHeight());
        } else {
            // Interior cell: both the right gap and the bottom gap are reserved.
            outRect.set(0, 0, dividerDrawable.getIntrinsicWidth(), dividerDrawable.getIntrinsicHeight());
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Drawing in onDrawOver puts the strips above the children's content.
        drawHorizontal(c, parent);
    }
}
