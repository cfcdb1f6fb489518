/*
 * A row holding a change button for quick-merge goods. It binds no data and only forwards clicks.
 * inflate registers the holder as the button's click listener, and onClick passes the event name,
 * the clicked view and the adapter position on when a listener is set.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = ShoppingCartQuickMergeChangeGoodsViewHolder.Params.class)
public class ShoppingCartQuickMergeChangeGoodsViewHolder extends TRecycleViewHolder implements View.OnClickListener {

    private TextView mTvQuickBuyChange;

    public ShoppingCartQuickMergeChangeGoodsViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvQuickBuyChange = itemView.findViewById(R.id.tv_quick_buy_change);
        mTvQuickBuyChange.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel itemModel) {
    }

    /**
     * Without a listener the click is dropped. The position can be RecyclerView.NO_POSITION (-1)
     * if the row is being removed when the click arrives.
     */
    @Override
    public void onClick(View view) {
        if (null != listener) {
            listener.onEventNotify("onClick", view, getAdapterPosition());
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_shippingcart_quick_merge_change_goods;
        }
    }
}
