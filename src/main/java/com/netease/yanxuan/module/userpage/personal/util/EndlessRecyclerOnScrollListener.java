/*
 * Scroll listener that decides, on every scroll callback, whether the last item of a linear list
 * is fully in view, and calls one of two abstract hooks that subclasses implement.
 */
package com.netease.yanxuan.module.userpage.personal.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast throws unless the RecyclerView uses a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastCompletelyVisitableItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // With 10 items, a fully visible position 9 gives onReachEnd, while 8 gives
        // onScrolledAwayFromEnd. For an empty list both sides are -1 (NO_POSITION), so the end is
        // reported. Because this runs on every scroll step, either hook may fire many times in a
        // row.
        if (lastCompletelyVisitableItemPosition == itemCount - 1) {
            onReachEnd();
        } else {
            onScrolledAwayFromEnd();
        }
    }

    public abstract void onScrolledAwayFromEnd();

    public abstract void onReachEnd();
}
