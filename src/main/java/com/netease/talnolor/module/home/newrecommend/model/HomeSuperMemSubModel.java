/*
 * Bundles one super-member welfare module VO, a CompositeTimerListener and a sequence number in a
 * statistics model. Unlike HomeTimePurchaseModel, it holds the listener by a strong reference, so
 * the listener stays reachable as long as this model does.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareModuleVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import app.util3.CompositeTimerListener;

public class HomeSuperMemSubModel extends BaseStatisticsModel {
    public SuperMemWelfareModuleVO model;
    public CompositeTimerListener manager;
    public int sequence;

    /**
     * The no-argument constructor leaves model and manager null and sequence 0; sequence has no
     * setter, only the public field.
     */
    public HomeSuperMemSubModel() {
    }

    public CompositeTimerListener getManager() {
        return manager;
    }

    public SuperMemWelfareModuleVO getModel() {
        return model;
    }

    public int getSequence() {
        return sequence;
    }

    public void setManager(CompositeTimerListener manager) {
        this.manager = manager;
    }

    public void setModel(SuperMemWelfareModuleVO model) {
        this.model = model;
    }

    public HomeSuperMemSubModel(SuperMemWelfareModuleVO model, CompositeTimerListener manager, int sequence) {
        this.model = model;
        this.manager = manager;
        this.sequence = sequence;
    }

}
