/*
 * Wraps a list item's data model with a sequence number, so the inherited statistics state can
 * report the item's position together with the item when it is shown.
 */
package com.netease.yanxuan.module.userpage.footprint.statistics;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class FootprintStatisticModel<T extends BaseModel> extends BaseStatisticsModel {

    private T model;

    /**
     * Position sent with the item id in the footprint show event.
     */
    private int seq;

    public FootprintStatisticModel(T model, int seq) {
        this.model = model;
        this.seq = seq;
    }

    public T getModel() {
        return model;
    }

    public int getSeq() {
        return seq;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
