/*
 * List item for view type 11 that wraps a CategoryGoodsModel, either as a recommended good or as a
 * look-and-buy good. The factory methods set the type and, for look-and-buy, the module sequence
 * and parent item id.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder.item;

import com.netease.talnolor.module.category.model.CategoryGoodsModel;

import common.adapter.ItemModel;

/**
 * 购物车中推荐的商品/看了还买
 */
public class RecGoodItem implements ItemModel<CategoryGoodsModel> {
    /**
     * Values for mType, which the factory methods assign and getType returns.
     */
    public static final int TYPE_LOOK_AND_BUY = 1;
    public static final int TYPE_RECOMMEND = 2;

    private CategoryGoodsModel mGoodsModel;
    private int mType;
    private int mModuleSequence;
    private long mParentItemId;

    /**
     * The public constructor leaves mType at 0, which matches neither constant, and sets the
     * sequence and parent id to 0.
     */
    public RecGoodItem(CategoryGoodsModel model) {
        mGoodsModel = model;
    }

    public static RecGoodItem newRecommendItem(CategoryGoodsModel model) {
        RecGoodItem ins = new RecGoodItem(model);
        ins.mType = TYPE_RECOMMEND;
        return ins;
    }

    /**
     * Only this factory records moduleSequence and parentItemId; recommend items leave both at 0.
     */
    public static RecGoodItem newLookItem(CategoryGoodsModel model, int moduleSequence, long parentItemId) {
        RecGoodItem ins = new RecGoodItem(model);
        ins.mType = TYPE_LOOK_AND_BUY;
        ins.mModuleSequence = moduleSequence;
        ins.mParentItemId = parentItemId;
        return ins;
    }

    public int getId() {
        return mGoodsModel.hashCode();
    }

    public int getModuleSequence() {
        return mModuleSequence;
    }

    public long getParentItemId() {
        return mParentItemId;
    }

    public int getType() {
        return mType;
    }

    @Override
    public CategoryGoodsModel getDataModel() {
        return mGoodsModel;
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
