/*
 * Wraps one CategoryThreeGoodsModel as a list row of type ITEM_CATEGORY_THREE_GOODS. The row hands
 * the same model back as its data and derives its id from it.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.category.model.CategoryThreeGoodsModel;

public class CategoryThreeGoodsViewHolderItem implements ItemModel<CategoryThreeGoodsModel> {

    CategoryThreeGoodsModel mGoodsModel;
    int mItemType = ViewItemType.ITEM_CATEGORY_THREE_GOODS;

    public CategoryThreeGoodsViewHolderItem(CategoryThreeGoodsModel goodsModel) {
        mGoodsModel = goodsModel;
    }

    @Override
    public CategoryThreeGoodsModel getDataModel() {
        return mGoodsModel;
    }

    public int getId() {
        // The id follows the model's hashCode, so two rows whose models hash equally share an id.
        return mGoodsModel.hashCode();
    }

    @Override
    public int getViewType() {
        return mItemType;
    }
}
