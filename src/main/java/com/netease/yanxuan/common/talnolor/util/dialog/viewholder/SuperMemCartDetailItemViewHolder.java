/*
 * Binds a CartSpmcSaveVO to a row with a title, a detail text and a prefix marker whose visibility
 * follows the bean's showStar flag. The three views are declared with @BindView ids, and inflate
 * does no lookups of its own. refresh reads the bean's public fields directly.
 */
package com.netease.yanxuan.common.talnolor.util.dialog.viewholder;

import common.adapter.BindView;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.shoppingcart.CartSpmcSaveVO;

/**
 * 超级卡会员商品权益项viewHolder
 */
@ViewHolderParams(params = SuperMemCartDetailItemViewHolder.Params.class)
public class SuperMemCartDetailItemViewHolder extends TRecycleViewHolder<CartSpmcSaveVO> {
    @BindView(id = R.id.item_name_prefix)
    private TextView itemStar;
    @BindView(id = R.id.item_name)
    private TextView rights;
    @BindView(id = R.id.item_desc)
    private TextView desc;

    @Override
    public void inflate() {
    }


    @Override
    public void refresh(ItemModel<CartSpmcSaveVO> item) {
        CartSpmcSaveVO dataModel = item.getDataModel();
        // The data model is dereferenced without a check, so the item must carry a non-null
        // CartSpmcSaveVO.
        rights.setText(dataModel.title);
        desc.setText(dataModel.detail);
        // When showStar is false the marker is set to GONE, so it takes no space in the row.
        itemStar.setVisibility(dataModel.showStar ? View.VISIBLE : View.GONE);
    }

    public SuperMemCartDetailItemViewHolder(View itemView, Context context, RecyclerView bindingAdapter) {
        super(itemView, context, bindingAdapter);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_super_mem_cart_detail;
        }
    }
}
