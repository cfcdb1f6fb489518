/*
 * Wraps a CategoryGoodsModel with a view type that defaults to the goods constant. The second
 * constructor can override that type, so one class can serve several row layouts.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryGoodsModel;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * viewHolder 数据项
 */
public class CategoryGoodsViewHolderItem implements ItemModel<CategoryGoodsModel> {
    /**
     * Must be non-null before getId is called, because getId dereferences it.
     */
    public CategoryGoodsModel mGoodsModel;
    public int mItemType = ViewItemType.ITEM_CATEGORY_GOODS;

    public CategoryGoodsViewHolderItem(CategoryGoodsModel model) {
        this.mGoodsModel = model;
    }

    public CategoryGoodsViewHolderItem(CategoryGoodsModel model, int itemType) {
        this.mGoodsModel = model;
        this.mItemType = itemType;
    }

     public int getId() {
        // The id follows the model's hashCode, so items whose models hash alike share an id.
        return mGoodsModel.hashCode();
    }

    @Override
    public int getViewType() {
        return mItemType;
    }

    @Override
    public CategoryGoodsModel getDataModel() {
        return mGoodsModel;
    }
}
