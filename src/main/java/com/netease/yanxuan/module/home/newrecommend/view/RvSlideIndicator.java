/*
 * A horizontal scroll indicator for a RecyclerView: a track across the whole view plus a thumb
 * whose width and position follow the list's visible fraction and scroll offset. bindRecyclerView
 * adds layout and scroll listeners. On layout changes the range is marked stale and maxOffset and
 * thumbRatio are recomputed, while scroll events add dx to offset. onDraw maps offset from
 * 0..maxOffset onto 0..(width - thumbWidth). offset is built from scroll deltas rather than read
 * from the list, so it is zeroed on rebinding and by resetOffset.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RvSlideIndicator extends View {
    public final int defaultSelectedColor = Color.GRAY;
    public final int defaultNormalColor = Color.DKGRAY;
    public Paint paint;

    //indicator颜色
    public int selectedColor = defaultSelectedColor;
    public int normalColor = defaultNormalColor;

    //indicator的圆角半径
    public int radius = 0;

    //RecyclerView当前滚动的偏移量
    public int offset;
    //RecyclerView可滚动的最大量,用于后面计算移动方块的边界
    public int maxOffset;
    //RecyclerView的可视宽度/总宽度，作为移动滚动方块的大小的参照
    public float thumbRatio = 0.5f;
    /**
     * The list currently bound. Its listeners are removed before another list is bound.
     */
    public RecyclerView recyclerView;
    /**
     * Lets recomputeRange do its work only once after a bind, layout change or reset, not on every
     * scroll.
     */
    public boolean needsRefresh = true;


    public RvSlideIndicator(Context context) {
        this(context, null);
    }

    public RvSlideIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvSlideIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 把本控件和RecyclerView绑定起来
     */
    public void bindRecyclerView(RecyclerView rv) {
        //初始化之前的数据
        offset = 0;
        thumbRatio = 0.5f;
        needsRefresh = true;

        // Removing both listeners from the previous list stops it from moving this indicator.
        if (recyclerView != null) {
            recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
        }
        if (rv != null) {
            recyclerView = rv;
            recyclerView.addOnLayoutChangeListener(layoutChangeListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }


    /**
     * 布局变化的监听,重新计算maxOffset
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            needsRefresh = true;
            recomputeRange();
            // postInvalidate rather than invalidate, so a redraw can be requested without being on
            // the UI thread.
            postInvalidate();
        }
    };

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void drawBar(int x, int width, int height, boolean isBar, Canvas canvas) {
        if (isBar) {
            paint.setColor(selectedColor);
        } else {
            paint.setColor(normalColor);
        }
        // The float drawRoundRect overload needs API 21, hence the TargetApi annotation.
        canvas.drawRoundRect(x, 0, x + width, height, radius, radius, paint);
    }


    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            onScrolled2(dx, dy);
        }
    };

    public void onScrolled2(int dx, int dy) {
        recomputeRange();
        //记录滚动累积起来的偏移量
        offset += dx;
        // Offset is clamped at zero. A larger offset raises maxOffset, so the thumb stops at the
        // right end: with maxOffset 500 and offset 510, maxOffset becomes 510 and left equals w -
        // thumbWidth.
        if (offset < 0) {
            offset = 0;
        } else if (offset > maxOffset) {
            maxOffset = offset;
        }
        postInvalidate();
    }

    /**
     * 计算RecyclerView水平滚动的范围,即RecyclerView可滚动的最大量(maxOffset)
     */
    public final void recomputeRange() {
        if (needsRefresh && recyclerView != null) {
            int rangeX = recyclerView.computeHorizontalScrollRange();
            // A range of zero returns with needsRefresh still set, so the next scroll or layout
            // tries again.
            if (rangeX == 0) {
                return;
            }

            //当RecyclerView类型是多列表的时候,则最大可偏移量还要加上最后一列列头到列尾的距离
            if (recyclerView.getLayoutManager() != null && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                int lastLineCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                if (lastLineCount > 1 && recyclerView.getAdapter() != null) {
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int remainderCount = itemCount % lastLineCount;
                    if (remainderCount > 0) {
                        // Pads the range by the width of the empty cells in the last row,
                        // estimated from the average item share. Example: range 1000, 10 items, 3
                        // spans gives remainder 1, so 100 × 2 = 200 is added and the range becomes
                        // 1200.
                        rangeX += Math.round(1.0f * rangeX / itemCount * (lastLineCount - remainderCount));
                    }
                }
            }
            //最后一页显示的内容是被偏移的,因此要减去一页的宽度,
            //得到一个比offset大一页的最小范围,即为最后页正确的偏移值
            int scrollExtentX = recyclerView.computeHorizontalScrollExtent();
            // Example: range 1200 and extent 400 give maxOffset 800 and thumbRatio one third.
            maxOffset = rangeX - scrollExtentX;
            thumbRatio = 1.0f * scrollExtentX / rangeX;
            needsRefresh = false;
        }
    }

    public void resetOffset() {
        //重置数据
        offset = 0;
        needsRefresh = true;
        // With needsRefresh set, this recomputes the range and redraws without moving anything.
        onScrolled2(0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        drawBar(0, w, h, false, canvas);
        int thumbWidth = 0;
        // If maxOffset is not positive, because the content fits or the range was never computed,
        // only the track is drawn.
        if (maxOffset > 0) {
            thumbWidth = (int) (w * thumbRatio);
            //根据当前RecyclerView滚动的距离/最大可滚动的距离,计算长方块当前的位置
            final int left = offset * (w - thumbWidth) / maxOffset;
            drawBar(left, thumbWidth, h, true, canvas);
        }
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Neither setter invalidates, so new colours or radius show at the next draw.
     */
    public void setColor(int selectColor, int normalColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectColor;
    }

    public void setRadius(int newRadius) {
        radius = newRadius;
    }
}
