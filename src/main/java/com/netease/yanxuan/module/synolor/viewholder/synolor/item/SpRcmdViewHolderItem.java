/*
 * Wraps a TopicVO2 and its module sequence as an adapter item with a fixed view type. getId uses
 * the model's hashCode, or 0 for a null model, so equal models share an id.
 */
package com.netease.yanxuan.module.synolor.viewholder.synolor.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.synolor.TopicVO2;

public class SpRcmdViewHolderItem implements ItemModel<TopicVO2> {
    private TopicVO2 model;

    private int moduleSequence;

    public SpRcmdViewHolderItem(TopicVO2 model, int moduleSequence) {
        this.model = model;
        this.moduleSequence = moduleSequence;
    }

    @Override
    public TopicVO2 getDataModel() {
        return this.model;
    }

    @Override
    public int getViewType() {
        // Fixed view type, different from the sibling items, which use 65315 and 65318.
        return 65314;
    }

    public int getId() {
        return model == null ? 0 : model.hashCode();
    }

    public int getModuleSequence() {
        return moduleSequence;
    }
}
