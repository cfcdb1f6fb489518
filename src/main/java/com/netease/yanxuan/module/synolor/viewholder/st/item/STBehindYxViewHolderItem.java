/*
 * Wraps one TopicVO as a list item of view type 3, using the model's hash code as its id, so getId
 * needs a non-null model.
 */
package com.netease.yanxuan.module.synolor.viewholder.st.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.TopicVO;

public class STBehindYxViewHolderItem implements ItemModel<TopicVO> {
    private TopicVO mTopicModel;

    public STBehindYxViewHolderItem(TopicVO model) {
        mTopicModel = model;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public int getId() {
        return mTopicModel.hashCode();
    }


    @Override
    public TopicVO getDataModel() {
        return mTopicModel;
    }
}
