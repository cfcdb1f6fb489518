/*
 * Row that carries one JumpTitleModel, with view type 22.
 */
package com.netease.talnolor.module.home.recommend.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.module.home.recommend.model.JumpTitleModel;

public class JumpTitleViewHolderItem implements ItemModel<JumpTitleModel> {

    private JumpTitleModel mJumpTitleModel;

    public JumpTitleViewHolderItem(JumpTitleModel jumpTitleModel) {
        mJumpTitleModel = jumpTitleModel;
    }

    @Override
    public int getViewType() {
        return 22;
    }

    @Override
    public JumpTitleModel getDataModel() {
        return mJumpTitleModel;
    }

    /**
     * A null model gives 0, so it shares that id with any model whose hash code happens to be 0.
     */
    public int getId() {
        return mJumpTitleModel == null ? 0 : mJumpTitleModel.hashCode();
    }
}
