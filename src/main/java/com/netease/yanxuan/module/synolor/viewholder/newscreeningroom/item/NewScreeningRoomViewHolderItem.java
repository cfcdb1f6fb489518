/*
 * Pairs a TopicVO2 with the sequence number of its module as a read-only row model; getId falls
 * back to 0 when the topic is null and otherwise uses the topic's hash code.
 */
package com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.synolor.TopicVO2;

public class NewScreeningRoomViewHolderItem implements ItemModel<TopicVO2> {
    private TopicVO2 model;
    private int moduleSequence;

    public NewScreeningRoomViewHolderItem(TopicVO2 model, int moduleSequence) {
        this.model = model;
        this.moduleSequence = moduleSequence;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    public int getModuleSequence() {
        return moduleSequence;
    }

    @Override
    public int getViewType() {
        return 65312;
    }

    @Override
    public TopicVO2 getDataModel() {
        return model;
    }

}
