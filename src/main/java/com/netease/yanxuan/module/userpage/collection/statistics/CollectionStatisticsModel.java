/*
 * Pairs one item data model with a page-view sequence number, on top of BaseStatisticsModel. The
 * collection holders read seq for tracking and use the base class's show-state calls to decide
 * whether to report a display.
 */
package com.netease.yanxuan.module.userpage.collection.statistics;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.statistics.BaseStatisticsModel;

public class CollectionStatisticsModel<T extends BaseModel> extends BaseStatisticsModel {

    // item数据
    private T model;
    //  pv浏览序列号
    private int seq;

    public CollectionStatisticsModel(T dataModel, int seq) {
        this.model = dataModel;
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
