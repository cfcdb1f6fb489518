/*
 * A LinearLayoutManager that wraps each layout pass and each vertical scroll with a
 * StickyHeaderPinner. The pinned view is detached before the parent class places the children,
 * reattached after, and then updated for the new positions. The pinner's adapter is refreshed both
 * when attached to a window and when the adapter is swapped. An adapter that is not a
 * StickyHeaderCallback turns pinning off and removes any pinned view.
 */
package com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that pins the last sticky item above its top while the items after it scroll
 * (StickyHeaderPinner does the pinning).
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaderCallback> extends LinearLayoutManager {

    private final StickyHeaderPinner pinner = new StickyHeaderPinner(this);

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        pinner.setAdapter(view.getAdapter());
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        pinner.setAdapter(newAdapter);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        pinner.detach();
        super.onLayoutChildren(recycler, state);
        pinner.attach();
        // Pre-layout positions exist only for predictive animations, so the header is recomputed
        // only on the real pass.
        if (!state.isPreLayout()) {
            pinner.update(recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        pinner.detach();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        pinner.attach();
        // When nothing moved (dy is 0 or the list is already at its end), the pinned view and its
        // push offset stay as they were.
        if (scrolled != 0) {
            pinner.update(recycler);
        }
        return scrolled;
    }
}
