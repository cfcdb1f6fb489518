/*
 * Draws one cached header bitmap pinned to the top of the list. It scans the visible children from
 * the top, skipping non-sticky ones unless they are the last. On the way it caches each sticky
 * holder by view type, so that header bitmaps can later be rendered from those holders. The first
 * child uses its own position, and any later child uses the nearest preceding StickyHeaderItem.
 * When the chosen child is close below the top, the header is pushed upward. The bitmap is reused
 * until the header position changes or clearBitmap runs.
 */
package com.netease.hearttouch.htrecycleview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import common.adapter.ItemModel;
import app.sticky.StickyHeaderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickyItemDecoration<TDataModel> extends RecyclerView.ItemDecoration {

    public RecyclerView recyclerView;

    public Paint paint;

    public int stickyPosition = 0;

    public Bitmap stickyBitmap;

    public Matrix matrix;

    public List<ItemModel<TDataModel>> items = new ArrayList<>();

    /**
     * Filled only from holders seen on screen in onDrawOver. A header whose view type has not been
     * seen yet cannot be drawn.
     */
    public Map<Integer, TStickyRecycleViewHolder<TDataModel>> holders = new HashMap<>();

    public boolean enabled = true;

    public StickyItemDecoration(List<ItemModel<TDataModel>> items) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        matrix = new Matrix();
        // A null list keeps the empty default. Otherwise the given list is stored as is, so it
        // must match the adapter's positions.
        this.items = null == items ? this.items : items;
    }

    /**
     * Searches strictly before pos. Returns -1 when no StickyHeaderItem precedes it, which is always
     * the case for pos 0.
     */
    public final int findStickyHeaderPosition(int pos) {
        for (int i = pos - 1; i >= 0; i--) {
            if (items.get(i) instanceof StickyHeaderItem) {
                return i;
            }
        }

        return -1;
    }

    public final TBaseRecycleViewHolder getStickyHolder(RecyclerView parent, View child) {
        // Maps the child back to its holder through its adapter position. Returns null when the
        // holder is not a TBaseRecycleViewHolder.
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(parent.getChildAdapterPosition(child));

        if (holder instanceof TBaseRecycleViewHolder) {
            return (TBaseRecycleViewHolder) holder;
        } else {
            return null;
        }
    }

    /**
     * 清除当前头部悬浮条Bitmap
     */
    public void clearBitmap() {
        // With the bitmap gone, the cache check in onDrawOver fails, so the next frame re-renders
        // the header.
        stickyBitmap = null;
        if (recyclerView != null) {
            recyclerView.postInvalidate();
        }
    }

    /**
     * 设置当前recycleview
     */
    public void setRecyclerView(RecyclerView view) {
        this.recyclerView = view;
    }

    /**
     * 解除绑定RecycleView
     */
    public void detachRecyclerView(RecyclerView view) {
        this.recyclerView = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (recyclerView != null) {
            recyclerView.postInvalidate();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (!enabled) {
            return;
        }

        // Each path through the loop ends in break or return, so at most one header is drawn per
        // frame.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            TBaseRecycleViewHolder holder = getStickyHolder(parent, child);
            boolean isSticky = holder instanceof TStickyRecycleViewHolder;
            if (!isSticky && i < childCount - 1) {
                //如果不是sticky布局 且不处于末尾，则跳过
                continue;
            }
            int dataPosition = parent.getChildAdapterPosition(child);

            if (isSticky) {
                TStickyRecycleViewHolder stickyViewHolder = (TStickyRecycleViewHolder) holder;
                holders.put(holder.getItemViewType(), stickyViewHolder);
            }

            // For a later sticky child, this yields the header above it, so that child pushes the
            // current header out of view.
            if (i != 0) {
                //如果当前view不是recycview的第一个元素，则为当前view查找离它最近的Header显示
                dataPosition = findStickyHeaderPosition(dataPosition);
            }

            // This also stops the scan when the position is RecyclerView.NO_POSITION (-1) at index
            // 0.
            if (dataPosition == -1) break;

            if (!(stickyBitmap != null && stickyPosition == dataPosition)) {
                //no bitmap or refresh pos
                if (items.size() <= dataPosition) {
                    break;
                }
                ItemModel<TDataModel> item = items.get(dataPosition);
                TStickyRecycleViewHolder<TDataModel> stickyHolder = holders.get(item.getViewType());
                // The header's holder type has not been cached yet, so nothing is drawn this
                // frame.
                if (stickyHolder == null) {
                    return;
                }
                stickyPosition = dataPosition;
                stickyBitmap = stickyHolder.drawSticky(items.get(dataPosition));
            }

            int saveCount = c.save();
            // Push-up happens only while the child's top lies strictly between 0 and the bitmap
            // height. For example, a height of 120 and a top of 80 shift the bitmap up by 40.
            if (child.getTop() < stickyBitmap.getHeight() && child.getTop() > 0) {
                c.translate(0, child.getTop() - stickyBitmap.getHeight());
            }

            // The matrix is the identity set in the constructor, so the bitmap is drawn at the
            // origin of the possibly translated canvas.
            c.drawBitmap(stickyBitmap, matrix, paint);
            c.restoreToCount(saveCount);
            break;
        }
    }
}
