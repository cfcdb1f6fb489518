/*
 * Adapts a list of item models for the shopping cart list and tells a sticky-header helper which
 * rows pin to the top and how a pinned row looks. isStickyPosition picks only promotion entrance
 * rows that are flagged sticky. applyStickyStyle and resetStickyStyle switch the same view between
 * its pinned and normal looks, so they must be called in pairs for the container margins to return
 * to their starting values. When the adapter is attached to a RecyclerView, it installs a recycle
 * listener that passes recycling on to holders that opt in.
 */
package com.netease.yanxuan.module.shoppingcart.activity;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeader;
import com.netease.yanxuan.module.shoppingcart.viewholder.OnRecycleListener;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.PromotionEntranceItem;

import common.adapter.ItemModel;

import java.util.List;

public class ShoppingCartAdapter extends TRecycleViewAdapter implements StickyHeader, StickyHeader.StickyHeaderCallback {

    public final int itemMargin;

    public ShoppingCartAdapter(Context context, SparseArray holderArr, List items) {
        super(context, holderArr, items);
        // Extra horizontal inset, in pixels, added to the promotion container while it is pinned
        // and removed when it is unpinned.
        itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.size_10dp);
    }

    @Override
    public boolean isStickyPosition(int position) {
        ItemModel item = this.h(position);
        if (item instanceof PromotionEntranceItem) {
            return ((PromotionEntranceItem) item).isSticky;
        }
        return false;
    }

    @Override
    public void applyStickyStyle(View stickyHeaderView) {
        stickyHeaderView.setTag(R.id.shoppingcart_tag_sticky_header, Boolean.TRUE); // 标识View自己是stickyHeaderView
        stickyHeaderView.setBackgroundResource(android.R.color.white);
        stickyHeaderView.findViewById(R.id.tv_divide_line_full).setVisibility(View.VISIBLE);
        View promotionContainer = stickyHeaderView.findViewById(R.id.lv_promotion_container);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) promotionContainer.getLayoutParams();
        // The margins are changed relative to their current values rather than set outright, so
        // the result depends on the view's state before the call.
        lp.leftMargin += itemMargin;
        lp.rightMargin += itemMargin;
        promotionContainer.setLayoutParams(lp);
    }

    @Override
    public void resetStickyStyle(View stickyHeaderView) {
        stickyHeaderView.setTag(R.id.shoppingcart_tag_sticky_header, Boolean.FALSE);
        stickyHeaderView.setBackground(null);
        stickyHeaderView.findViewById(R.id.tv_divide_line_full).setVisibility(View.GONE);
        View promotionContainer = stickyHeaderView.findViewById(R.id.lv_promotion_container);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) promotionContainer.getLayoutParams();
        // Subtracts exactly the amount applyStickyStyle added, which restores the original
        // margins.
        lp.leftMargin -= itemMargin;
        lp.rightMargin -= itemMargin;
        promotionContainer.setLayoutParams(lp);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Replaces any recycle listener already set on this RecyclerView, because
        // setRecyclerListener holds only one listener.
        recyclerView.setRecyclerListener(ShoppingCartAdapter::recycleHolder);
    }

    /**
     * Holders that do not implement OnRecycleListener are ignored.
     */
    public static void recycleHolder(final RecyclerView.ViewHolder holder) {
        if (holder instanceof OnRecycleListener) {
            ((OnRecycleListener) holder).onRecycled();
        }
    }
}
