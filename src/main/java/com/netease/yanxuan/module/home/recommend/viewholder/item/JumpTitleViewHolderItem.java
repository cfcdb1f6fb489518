/*
 * Wraps a JumpTitleModel as a list item of view type 22 and returns it unchanged through
 * getDataModel.
 */
package com.netease.yanxuan.module.home.recommend.viewholder.item;

import com.netease.yanxuan.module.home.recommend.model.JumpTitleModel;

import common.adapter.ItemModel;

public class JumpTitleViewHolderItem implements ItemModel<JumpTitleModel> {

    public JumpTitleModel mJumpTitleModel;

    public JumpTitleViewHolderItem(JumpTitleModel jumpTitleModel) {
        mJumpTitleModel = jumpTitleModel;
    }

    /**
     * The id is the model's hashCode, or 0 when no model was given, so a null model does not throw
     * here.
     */
    public int getId() {
        return mJumpTitleModel == null ? 0 : mJumpTitleModel.hashCode();
    }

    @Override
    public JumpTitleModel getDataModel() {
        return mJumpTitleModel;
    }

    @Override
    public int getViewType() {
        return 22;
    }
}
