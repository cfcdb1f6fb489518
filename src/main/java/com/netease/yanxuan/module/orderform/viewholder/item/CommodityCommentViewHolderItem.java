/*
 * Wraps a ProfileCommentWithPicModel as a list item. getDataModel hands the model back, getId
 * derives an id from it, and getViewType returns a constant that is the same for every instance.
 */
package com.netease.yanxuan.module.orderform.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.model.ProfileCommentWithPicModel;

public class CommodityCommentViewHolderItem implements ItemModel<ProfileCommentWithPicModel> {

    private ProfileCommentWithPicModel mCommentModel;

    public CommodityCommentViewHolderItem(ProfileCommentWithPicModel commentModel) {
        mCommentModel = commentModel;
    }

    @Override
    public ProfileCommentWithPicModel getDataModel() {
        return mCommentModel;
    }

    /**
     * A null model gives id 0; otherwise the id is the model's hashCode.
     */
    public int getId() {
        return mCommentModel == null ? 0 : mCommentModel.hashCode();
    }

    @Override
    public int getViewType() {
        return 2147483640;
    }
}
