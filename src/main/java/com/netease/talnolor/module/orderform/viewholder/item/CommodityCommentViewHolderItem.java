/*
 * Wraps a ProfileCommentWithPicModel as a list item for the product comment area, with a fixed
 * view type, and returns the same object from getDataModel.
 */
package com.netease.talnolor.module.orderform.viewholder.item;

import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;

import common.adapter.ItemModel;

/**
 * 商品评价区域
 */
public class CommodityCommentViewHolderItem implements ItemModel<ProfileCommentWithPicModel> {
    public ProfileCommentWithPicModel mCommentModel;

    public CommodityCommentViewHolderItem(ProfileCommentWithPicModel commentModel) {
        this.mCommentModel = commentModel;
    }

    @Override
    public int getViewType() {
        return 2147483640;
    }

    public int getId() {
        // A null comment gives id 0; otherwise the id follows the model's hashCode.
        return mCommentModel == null ? 0 : mCommentModel.hashCode();
    }

    @Override
    public ProfileCommentWithPicModel getDataModel() {
        return mCommentModel;
    }

}
