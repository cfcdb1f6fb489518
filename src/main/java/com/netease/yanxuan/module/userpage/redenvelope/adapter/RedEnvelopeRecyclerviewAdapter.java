/*
 * Sticky-header adapter that, in a staggered grid, makes the item at layout position zero span
 * every column and all other items a single column.
 */
package com.netease.yanxuan.module.userpage.redenvelope.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;

public class RedEnvelopeRecyclerviewAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel>
        extends StickyRecycleViewAdapter<TRealViewHolder, TDataModel> {
    @Override
    public void onViewAttachedToWindow(TRealViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Full span is set on every attach, true or false, because recycled holders move between
        // positions and would otherwise keep a stale span.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    /**
     * Protected, so only subclasses or same-package code construct it.
     */
    protected RedEnvelopeRecyclerviewAdapter() {
        super(null, null, null);
    }
}
