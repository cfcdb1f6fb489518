package com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sticky-header work of StickyHeadersLinearLayoutManager and StickyHeadersGridLayoutManager:
 * pins the last sticky item (StickyHeaderCallback.isStickyPosition) above the list's top while the
 * items after it scroll; the next sticky item pushes it up. An adapter that is also a
 * HeaderViewListener is told when an item view is pinned and let go.
 */
public class StickyHeaderPinner {

    private final LinearLayoutManager layout;
    private StickyHeaderCallback adapter;
    private View stickyHeader;
    private int stickyHeaderPosition = RecyclerView.NO_POSITION;

    public StickyHeaderPinner(LinearLayoutManager layout) {
        this.layout = layout;
    }

    public void setAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof StickyHeaderCallback ? (StickyHeaderCallback) newAdapter : null;
    }

    // The pinned view is taken out while the list lays out or scrolls, so it is never counted as a
    // list child, and put back on top afterwards.
    public void detach() {
        if (stickyHeader != null) {
            layout.detachView(stickyHeader);
        }
    }

    public void attach() {
        if (stickyHeader != null) {
            layout.attachView(stickyHeader);
        }
    }

    public void update(RecyclerView.Recycler recycler) {
        int headerPosition = findHeaderPosition();
        if (headerPosition == RecyclerView.NO_POSITION || layout.getOrientation() != LinearLayoutManager.VERTICAL) {
            remove(recycler);
            return;
        }
        if (headerPosition != stickyHeaderPosition) {
            remove(recycler);
            View view = recycler.getViewForPosition(headerPosition);
            layout.addView(view);
            layout.measureChildWithMargins(view, 0, 0);
            stickyHeader = view;
            stickyHeaderPosition = headerPosition;
            if (adapter instanceof StickyHeaderCallback.HeaderViewListener) {
                ((StickyHeaderCallback.HeaderViewListener) adapter).bindHeader(view);
            }
        }
        int left = layout.getPaddingLeft();
        int top = layout.getPaddingTop();
        layout.layoutDecoratedWithMargins(stickyHeader, left, top, left + layout.getDecoratedMeasuredWidth(stickyHeader),
                top + layout.getDecoratedMeasuredHeight(stickyHeader));
        stickyHeader.setTranslationY(pushOffset(top + layout.getDecoratedMeasuredHeight(stickyHeader)));
    }

    // The last sticky position at or before the first item shown.
    private int findHeaderPosition() {
        if (adapter == null) {
            return RecyclerView.NO_POSITION;
        }
        int first = RecyclerView.NO_POSITION;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child != stickyHeader && layout.getDecoratedBottom(child) > layout.getPaddingTop()) {
                first = layout.getPosition(child);
                break;
            }
        }
        for (int position = first; position >= 0; position--) {
            if (adapter.isStickyPosition(position)) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    // The next sticky item shown pushes the pinned one up by the overlap.
    private float pushOffset(int headerBottom) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int position = layout.getPosition(child);
            if (child != stickyHeader && position > stickyHeaderPosition && adapter.isStickyPosition(position)) {
                int top = layout.getDecoratedTop(child);
                if (top < headerBottom) {
                    return top - headerBottom;
                }
            }
        }
        return 0;
    }

    private void remove(RecyclerView.Recycler recycler) {
        if (stickyHeader == null) {
            return;
        }
        View view = stickyHeader;
        stickyHeader = null;
        stickyHeaderPosition = RecyclerView.NO_POSITION;
        view.setTranslationY(0);
        if (adapter instanceof StickyHeaderCallback.HeaderViewListener) {
            ((StickyHeaderCallback.HeaderViewListener) adapter).unbindHeader(view);
        }
        layout.removeAndRecycleView(view, recycler);
    }
}
