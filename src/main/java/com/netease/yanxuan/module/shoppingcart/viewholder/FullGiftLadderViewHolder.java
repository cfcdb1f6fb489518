/*
 * Shows the title row of one full-gift ladder tier: inflate caches the tv_level text view and
 * refresh writes the model's promotionTitle into it.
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
import com.netease.yanxuan.httptask.shoppingcart.CartItemFullLadderVO;

/**
 * 购物车页满赠梯子的title
 */
@ViewHolderParams(params = FullGiftLadderViewHolder.Params.class)
public class FullGiftLadderViewHolder extends TRecycleViewHolder<CartItemFullLadderVO> {
    private TextView mLadderTips;

    public FullGiftLadderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_shoppingcart_full_gift_ladder;
        }
    }

    @Override
    public void inflate() {
        // Looked up once here; refresh uses it on every bind.
        mLadderTips = (TextView)itemView.findViewById(R.id.tv_level);
    }

    @Override
    public void refresh(ItemModel<CartItemFullLadderVO> m) {
        // No null check on the model or its data model; a null promotionTitle leaves the text view
        // empty.
        mLadderTips.setText(m.getDataModel().promotionTitle);
    }
}
