/*
 * Bundles a SuperMemWelfareVO with a CompositeTimerListener, each exposed through a getter.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareVO;

import app.util3.CompositeTimerListener;

public class HomeSuperMemModel {

    public SuperMemWelfareVO model;
    public CompositeTimerListener manager;

    public HomeSuperMemModel(SuperMemWelfareVO model, CompositeTimerListener manager) {
        this.model = model;
        this.manager = manager;
    }

    public CompositeTimerListener getManager() {
        return manager;
    }

    public SuperMemWelfareVO getModel() {
        return model;
    }
}
