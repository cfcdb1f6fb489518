package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.yanxuan.module.shoppingcart.viewholder.ShoppingCartGoodsTagItemViewHolder;

import getSavedFilePath.getRecordAdapter.adapter.item.AbstractAdapterItem;
import getSavedFilePath.getRecordAdapter.adapter.item.ViewHolderBinding;

/**
 * 购物车内商品标签项
 */
@ViewHolderBinding(holderClass = ShoppingCartGoodsTagItemViewHolder.class)
public class ShoppingCartGoodsTagItem extends AbstractAdapterItem {

    /**
     * Description and icon are set directly on the fields after construction; until then they stay
     * null and 0.
     */
    public String mDesc;
    public int mIconRes;

    public int getId() {
        return hashCode();
    }

    @Override
    public Object getDataModel() {
        return null;
    }
}
