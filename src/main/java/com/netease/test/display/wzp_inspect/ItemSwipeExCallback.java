/*
 * Configures ItemTouchHelper so rows can only be swiped horizontally, never dragged, with a 30%
 * threshold. Completed swipes go to the abstract onSwipedItem, which a subclass implements.
 */
package com.netease.test.display.wzp_inspect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSwipeExCallback extends ItemTouchHelper.Callback {

    //ItemTouchHelp监听那些方向。
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // dragFlags stays 0, so a drag never starts. Swipe flags are set only for a
        // LinearLayoutManager, which includes its subclasses. Any other manager gets no flags at
        // all, which turns swiping off.
        int dragFlags = 0;
        int swipeFlags = 0;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            //只监听侧滑的方向，垂直滑动不监听
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returns false because dragging is disabled, so no move is ever accepted.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Given the flags above, direction is either ItemTouchHelper.LEFT or
        // ItemTouchHelper.RIGHT.
        onSwipedItem(viewHolder, direction);
    }

    @Override
    public float getSwipeThreshold(@androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder) {
        // The row must travel 30% of its width to count as swiped. For example, a 1080px-wide row
        // needs 324px.
        return .3f;
    }

    public abstract void onSwipedItem(RecyclerView.ViewHolder viewHolder, int direction);

}
