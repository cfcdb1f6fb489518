/*
 * Runs GridLayoutManager's layout and keeps a StickyHeaderPinner in step with it. The pinner gets
 * the view's adapter on attach and again whenever the adapter is swapped. Each layout pass and
 * each vertical scroll calls detach before the superclass works and attach after it, then updates
 * the pinner with the recycler.
 */
package com.netease.talnolor.common.talnolor.view.recyclerview.stickyheader;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderCallback;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderPinner;

/**
 * A vertical grid that pins the last sticky item above its top while the items after it scroll
 * (StickyHeaderPinner does the pinning).
 */
public class StickyHeadersGridLayoutManager<T extends RecyclerView.Adapter & StickyHeaderCallback> extends GridLayoutManager {

    private final StickyHeaderPinner pinner = new StickyHeaderPinner(this);

    public StickyHeadersGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public StickyHeadersGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // This covers an adapter set before this manager joined the view, which onAdapterChanged
        // would not report.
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
        // Pre-layout only records old positions for animations, so the pinner updates on the real
        // pass alone.
        if (!state.isPreLayout()) {
            pinner.update(recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        pinner.detach();
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        pinner.attach();
        // A zero result means nothing moved, as at either end of the list, so the pinner is left
        // as it was.
        if (scrolled != 0) {
            pinner.update(recycler);
        }
        return scrolled;
    }
}
