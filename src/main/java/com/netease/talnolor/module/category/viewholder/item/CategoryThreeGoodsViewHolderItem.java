/*
 * Wraps a CategoryThreeGoodsModel with a view type that starts at the three-goods constant. Unlike
 * CategoryGoodsViewHolderItem, no constructor changes it, though the public field can be
 * reassigned.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryThreeGoodsModel;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * viewHolder 数据项
 */
public class CategoryThreeGoodsViewHolderItem implements ItemModel<CategoryThreeGoodsModel> {
    public CategoryThreeGoodsModel mGoodsModel;
    public int mItemType = ViewItemType.ITEM_CATEGORY_THREE_GOODS;

    public CategoryThreeGoodsViewHolderItem(CategoryThreeGoodsModel model) {
        this.mGoodsModel = model;
    }

     public int getId() {
        // Dereferences the model, so a null model throws NullPointerException here; otherwise the
        // id follows the model's hashCode.
        return mGoodsModel.hashCode();
    }

    @Override
    public int getViewType() {
        return mItemType;
    }

    @Override
    public CategoryThreeGoodsModel getDataModel() {
        return mGoodsModel;
    }


}
