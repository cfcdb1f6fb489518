/*
 * Wraps a FindBannerVO2 together with the sequence number of its feed module as one adapter item,
 * and AdBannerViewHolder reads the sequence back through getModuleSequence.
 */
package com.netease.yanxuan.module.synolor.viewholder.banner.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.synolor.FindBannerVO2;

public class AdBannerViewHolderItem implements ItemModel<FindBannerVO2> {
    private FindBannerVO2 model;
    private int moduleSequence;

    public AdBannerViewHolderItem(FindBannerVO2 data, int moduleSequence) {
        this.model = data;
        this.moduleSequence = moduleSequence;
    }

    @Override
    public int getViewType() {
        // A fixed view type shared by every item of this class.
        return 65305;
    }

    public
    @Override
    FindBannerVO2 getDataModel() {
        return model;
    }

    public
    int getId() {
        // Uses the model's hash code as the id, or 0 when there is no model.
        return model == null ? 0 : model.hashCode();
    }

    public int getModuleSequence() {
        return moduleSequence;
    }
}
