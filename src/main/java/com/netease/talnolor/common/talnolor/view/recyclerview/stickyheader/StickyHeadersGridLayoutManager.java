package com.netease.talnolor.common.talnolor.view.recyclerview.stickyheader;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderCallback;

/**
 * A vertical grid that pins the last sticky item (StickyHeaderCallback.isStickyPosition) above its
 * top while the items after it scroll; the next sticky item pushes it up. An adapter that is also a
 * HeaderViewListener is told when an item view is pinned and let go.
 */
public class StickyHeadersGridLayoutManager<T extends RecyclerView.Adapter & StickyHeaderCallback> extends GridLayoutManager {

    private T adapter;
    private View stickyHeader;
    private int stickyHeaderPosition = RecyclerView.NO_POSITION;

    public StickyHeadersGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public StickyHeadersGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        setAdapter(newAdapter);
    }

    @SuppressWarnings("unchecked")
    private void setAdapter(RecyclerView.Adapter newAdapter) {
        adapter = newAdapter instanceof StickyHeaderCallback ? (T) newAdapter : null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader();
        super.onLayoutChildren(recycler, state);
        attachStickyHeader();
        if (!state.isPreLayout()) {
            updateStickyHeader(recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachStickyHeader();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        attachStickyHeader();
        if (scrolled != 0) {
            updateStickyHeader(recycler);
        }
        return scrolled;
    }

    // The pinned view is taken out while the list lays out or scrolls, so it is never counted as a
    // list child, and put back on top afterwards.
    private void detachStickyHeader() {
        if (stickyHeader != null) {
            detachView(stickyHeader);
        }
    }

    private void attachStickyHeader() {
        if (stickyHeader != null) {
            attachView(stickyHeader);
        }
    }

    private void updateStickyHeader(RecyclerView.Recycler recycler) {
        int headerPosition = findHeaderPosition();
        if (headerPosition == RecyclerView.NO_POSITION || getOrientation() != VERTICAL) {
            removeStickyHeader(recycler);
            return;
        }
        if (headerPosition != stickyHeaderPosition) {
            removeStickyHeader(recycler);
            View view = recycler.getViewForPosition(headerPosition);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            stickyHeader = view;
            stickyHeaderPosition = headerPosition;
            if (adapter instanceof StickyHeaderCallback.HeaderViewListener) {
                ((StickyHeaderCallback.HeaderViewListener) adapter).bindHeader(view);
            }
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        layoutDecoratedWithMargins(stickyHeader, left, top, left + getDecoratedMeasuredWidth(stickyHeader),
                top + getDecoratedMeasuredHeight(stickyHeader));
        stickyHeader.setTranslationY(pushOffset(top + getDecoratedMeasuredHeight(stickyHeader)));
    }

    // The last sticky position at or before the first item shown.
    private int findHeaderPosition() {
        if (adapter == null) {
            return RecyclerView.NO_POSITION;
        }
        int first = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stickyHeader && getDecoratedBottom(child) > getPaddingTop()) {
                first = getPosition(child);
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
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (child != stickyHeader && position > stickyHeaderPosition && adapter.isStickyPosition(position)) {
                int top = getDecoratedTop(child);
                if (top < headerBottom) {
                    return top - headerBottom;
                }
            }
        }
        return 0;
    }

    private void removeStickyHeader(RecyclerView.Recycler recycler) {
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
        removeAndRecycleView(view, recycler);
    }
}
