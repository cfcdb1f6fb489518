/*
 * Item decoration that spaces out the cells of a grid-style RecyclerView and draws a transparent
 * divider into the gaps. getItemOffsets gives each cell its share of the column gaps plus optional
 * top, row and bottom spacing. onDraw paints divider strips beside and below each visible child,
 * skipping the last column and the last row, which isBottomEdge and isRightEdge detect from
 * position arithmetic alone.
 */
package com.netease.yanxuan.common.view.expandableheightgridview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 为网格类型的RecyclerView添加分割线 </p>
 * 支持:GridLayoutManager StaggeredGridLayoutManager
 * <p>
 * 支持:水平和垂直方向分割线尺寸定义/是否包含最后一排的底部分割线
 * <p>
 * 用法:recyclerView.addItemDecoration(
 * new GridLayoutItemDecoration(spanCount, horizontalSpace, verticalSpace));
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    // 分割线画笔
    public Paint paint;
    // 分割线
    public ShapeDrawable divider;
    // 每行span数
    public int spanCount;
    // 控件水平和垂直方向的间隔高度
    public int horizontalSpace;
    public int verticalSpace;
    // 顶部间隔高度
    public int topSpace;
    // 底部间隔高度
    public int bottomSpace;
    // 是否包含最后一排的底部间隔
    public boolean includeEdge;

    public GridLayoutItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        divider = new ShapeDrawable();
        paint = new Paint();
        // The divider's own paint is the one actually used, and it is set to transparent, so the
        // gaps show whatever is behind the list.
        paint = divider.getPaint();
        paint.setColor(Color.TRANSPARENT); // 设置颜色
        // Default spacing of 20 on both axes, which the three-argument constructor overwrites.
        setSpacing(20, 20);
    }

    /**
     * @param spanCount       每行span数
     * @param horizontalSpace 控件水平方向上的间隔高度
     * @param verticalSpace   控件垂直方向上的间隔高度
     */
    public GridLayoutItemDecoration(int spanCount, int horizontalSpace, int verticalSpace) {
        this(spanCount);
        setSpacing(horizontalSpace, verticalSpace);
    }

    /**
     * 设置控件水平方向和垂直方向的间隔高度
     */
    public final void setSpacing(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * 设置顶部间隔高度
     */
    public void setTopSpace(int topSpace) {
        this.topSpace = topSpace;
    }

    /**
     * 设置底部间隔高度
     */
    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    /**
     * 设置是否包含最后一排的底部间隔
     */
    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        // Splits the column gap so every cell gives up the same total width. With spanCount 3 and
        // horizontalSpace 20, each cell gives up 40/3 = 13. Column 0 gets left 0 and right 13,
        // column 1 gets left 6 and right 7, and column 2 gets left 13 and right 0, all in integer
        // arithmetic.
        int pos = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter().getItemCount();

        int totalHorizontalPaddingSum = horizontalSpace * (spanCount - 1);
        int avgHorizontalPadding = totalHorizontalPaddingSum / spanCount;
        int leftPadding = Math.round(pos % spanCount * horizontalSpace / spanCount);
        int rightPadding = avgHorizontalPadding - leftPadding;

        int topPadding = 0;
        // Only the first row, positions below spanCount, receives topSpace, and only when it is
        // positive.
        if (pos < spanCount && topSpace > 0) {
            topPadding = topSpace;
        }
        int bottomPadding = verticalSpace;
        // 是否包含最后一排底部间隔
        if (isBottomEdge(parent, pos, spanCount, childCount) && !includeEdge) {
            bottomPadding = 0;
        } else if (bottomSpace > 0 && bottomSpace != verticalSpace
                && isBottomEdge(parent, pos, spanCount, childCount)) {
            bottomPadding = bottomSpace;
        }

        outRect.set(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * 绘制水平分割线
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        if (parent == null || parent.getAdapter() == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin +
                    Math.round(ViewCompat.getTranslationX(child));
            final int right = left + horizontalSpace;
            final int top = child.getTop() + params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            // The last column gets no strip, since no gap follows it.
            if (!isRightEdge(parent, parent.getChildAdapterPosition(child), spanCount, itemCount)) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * 绘制垂直分割线
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        if (parent == null || parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin + Math.round(
                    ViewCompat.getTranslationY(child));
            final int bottom = top + verticalSpace;
            final int left = child.getLeft() + params.leftMargin;
            final int right = child.getRight() + params.rightMargin + horizontalSpace;

            if (!isBottomEdge(parent, parent.getChildAdapterPosition(child), spanCount,
                    itemCount)) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * 是否是最后一排的（最后一列的）
     *
     * @param parent       RecyclerView
     * @param pos          View子项的position
     * @param spanCount    每行span数
     * @param childCount   子项总数
     * @return boolean
     */
    public final boolean isBottomEdge(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos - pos % spanCount + spanCount >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos - pos % spanCount + spanCount >= childCount) {
                    return true;
                }
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否是最后一列(最后一排)的
     */
    public final boolean isRightEdge(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 如果是最后一列，则不需要绘制右边
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // 如果是最后一列，则不需要绘制右边
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Rounds the item count down to a whole number of spans. For example, 7 items with
                // spanCount 3 become 6, so only position 6 onwards counts as the right edge.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一列，则不需要绘制右边
                if (pos >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }
}
