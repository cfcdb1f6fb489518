/*
 * Wraps one TopicVO as a list item of view type 0, with the model's hash code as id, so topics
 * with equal hashes share an id.
 */
package com.netease.yanxuan.module.synolor.viewholder.st.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.TopicVO;

public class STViewHolderItem implements ItemModel<TopicVO> {
    private TopicVO model;

    public STViewHolderItem(TopicVO model) {
        this.model = model;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public int getId() {
        return model.hashCode();
    }


    @Override
    public TopicVO getDataModel() {
        return model;
    }
}
