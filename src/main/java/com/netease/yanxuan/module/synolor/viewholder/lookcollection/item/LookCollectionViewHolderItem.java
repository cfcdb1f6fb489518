/*
 * Wraps a TopicVO2 with its module sequence as an adapter item of view type 65316;
 * LookCollectionViewHolder casts to this type in refresh to read the sequence.
 */
package com.netease.yanxuan.module.synolor.viewholder.lookcollection.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.synolor.TopicVO2;

public class LookCollectionViewHolderItem implements ItemModel<TopicVO2> {

    private TopicVO2 model;
    private int moduleSequence;

    public LookCollectionViewHolderItem(TopicVO2 model, int moduleSequence) {
        this.model = model;
        this.moduleSequence = moduleSequence;
    }

    @Override
    public int getViewType() {
        return 65316;
    }

    public int getId() {
        // A null topic gives id 0; otherwise the id is the topic's hashCode.
        return model == null ? 0 : model.hashCode();
    }

    @Override
    public TopicVO2 getDataModel() {
        return model;
    }

    public int getModuleSequence() {
        return moduleSequence;
    }
}
