/*
 * Lays out a horizontal cover flow from a single scroll offset. Item i sits at i * interval, and
 * offsetX says how far the strip has moved, so offsetX / interval, rounded, is the centre item.
 * onLayoutChildren measures item 0 to fix the item size and the interval and applies any pending
 * scrollToPosition; scrollHorizontallyBy moves the clamped offset; fill rebuilds the children
 * around the centre after each of these. When scrolling stops, onScrollStateChanged either
 * smooth-scrolls the nearest item into the centre or, once it is already there, records it and
 * reports it as selected.
 */
package com.netease.yanxuan.module.synolor.view.coverflowview;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cover-flow layout of SlideFlowRecyclerView: one row of items centred on the selected one, the
 * next ones stacked beside it at intervalRatio of an item's width. Unless the flow is flat, the
 * items shrink with their distance from the centre; they may also fade (alphaItem) or lose their
 * colour (greyItem). A scroll always settles with an item in the centre, which becomes the
 * selected position.
 */
public class SlideFlowLayoutManger extends RecyclerView.LayoutManager {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public static class LayoutConfig {
        public boolean alphaItem;
        public boolean flatFlow;
        public boolean greyItem;
        /**
         * The interval is itemWidth times this ratio, so at 0.5 each item covers half of its
         * neighbour.
         */
        public float intervalRatio = 0.5f;

        public LayoutConfig setAlphaItem(boolean alphaItem) {
            this.alphaItem = alphaItem;
            return this;
        }

        public LayoutConfig setFlatFlow(boolean flatFlow) {
            this.flatFlow = flatFlow;
            return this;
        }

        public LayoutConfig setGreyItem(boolean greyItem) {
            this.greyItem = greyItem;
            return this;
        }

        public LayoutConfig setIntervalRatio(float intervalRatio) {
            this.intervalRatio = intervalRatio;
            return this;
        }

        public SlideFlowLayoutManger build() {
            return new SlideFlowLayoutManger(alphaItem, flatFlow, greyItem, intervalRatio);
        }
    }

    public final boolean alphaItem;
    public final boolean flatFlow;
    public final boolean greyItem;
    public final float intervalRatio;

    /**
     * Distance scrolled in pixels: 0 centres item 0 and (count - 1) * interval centres the last
     * item. It is a long so that position * interval cannot overflow an int.
     */
    public long offsetX;
    public int itemWidth;
    public int itemHeight;
    /**
     * Never below 1, because offsets are divided by it.
     */
    public int interval = 1;
    public int firstVisiblePosition;
    public int selectedPosition;
    /**
     * The position asked for by scrollToPosition, applied at the next layout.
     */
    public int pendingPosition = RecyclerView.NO_POSITION;
    public RecyclerView recyclerView;
    public OnItemSelectedListener onItemSelectedListener;

    public SlideFlowLayoutManger(boolean alphaItem, boolean flatFlow, boolean greyItem, float intervalRatio) {
        this.alphaItem = alphaItem;
        this.flatFlow = flatFlow;
        this.greyItem = greyItem;
        this.intervalRatio = intervalRatio;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty list drops every view and resets the offset, so items added later start at item
        // 0.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        // Every item is laid out at the size of item 0, which is measured here and then handed
        // back to the recycler.
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        // Example: itemWidth 200 and ratio 0.5 give an interval of 100; the max keeps the interval
        // at 1 for an item of zero width.
        interval = Math.max(1, (int) (itemWidth * intervalRatio));
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offsetX = (long) pendingPosition * interval;
            selectedPosition = pendingPosition;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamped again because the item count may have shrunk since the offset was set.
        offsetX = clampOffset(offsetX);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        long newOffset = clampOffset(offsetX + dx);
        // Returning less than dx tells the RecyclerView that an edge was hit. Example: 5 items at
        // interval 100, offsetX 350 and dx 100 clamp to 400, so 50 is consumed.
        int consumed = (int) (newOffset - offsetX);
        offsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || getItemCount() == 0) {
            return;
        }
        int center = getCenterPosition();
        // Example: offsetX 250 at interval 100 rounds to centre 3 and a distance of 50. The smooth
        // scroll by 50 ends in another idle state with distance 0, and that selects item 3.
        int distance = (int) ((long) center * interval - offsetX);
        if (distance != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            selectedPosition = center;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(center);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Applied in onLayoutChildren, which sets the offset to position * interval.
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls by the pixel gap between the current offset and the offset that centres
        // position.
        recyclerView.smoothScrollBy((int) ((long) position * interval - offsetX), 0);
    }

    public int getCenterPosition() {
        // Math.round rounds a half upward, so 2.5 intervals give item 3. The result is then kept
        // within the valid positions.
        int center = (int) Math.round(offsetX / (double) interval);
        return Math.max(0, Math.min(center, getItemCount() - 1));
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final long clampOffset(long offset) {
        // Example: 5 items at interval 100 give 400; with no items, the max with 0 keeps it at 0.
        long maxOffset = Math.max(0, (long) (getItemCount() - 1) * interval);
        return Math.max(0, Math.min(offset, maxOffset));
    }

    /**
     * Lays out the items that can be seen around the centre one, each shrunk, faded and greyed by
     * its distance (in items) from the centre.
     */
    public final void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int center = getCenterPosition();
        // Items lie interval apart, so half the width divided by interval reaches the screen edge,
        // and two more per side cover items that are only partly in view. Example: width 1080 and
        // interval 100 give 5 + 2 = 7 items on each side.
        int perSide = getWidth() / (2 * interval) + 2;
        int first = Math.max(0, center - perSide);
        int last = Math.min(count - 1, center + perSide);
        firstVisiblePosition = first;
        // The left edge of the centred item; item i is placed i * interval - offsetX from it.
        int startX = (getWidth() - itemWidth) / 2;
        int top = (getHeight() - itemHeight) / 2;
        for (int i = first; i <= last; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = (int) (startX + (long) i * interval - offsetX);
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            float distance = Math.abs(left - startX) / (float) interval;
            // Distance 1 gives scale 0.8; distance 2 and beyond stay at 0.6.
            float scale = flatFlow ? 1f : Math.max(0.6f, 1f - 0.2f * distance);
            child.setScaleX(scale);
            child.setScaleY(scale);
            // When fading is on, distance 1 gives alpha 0.65, and distance 2 and beyond stay at
            // 0.3.
            child.setAlpha(alphaItem ? Math.max(0.3f, 1f - 0.35f * distance) : 1f);
            if (greyItem) {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation falls to 0 at one item away, and the layer's paint applies that
                // colour filter to the whole child.
                matrix.setSaturation(Math.max(0f, 1f - distance));
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                child.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
        // Views that were scrapped at the start and not reused are still in the scrap list. The
        // list is copied first because recycling changes the scrap list while it is being walked.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }
}
