/*
 * Holds a super-member welfare module, its ModuleManager and a sequence number on the statistics
 * base model. It can be built empty and filled in through setters, or built complete through the
 * constructor.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.yanxuan.common.util.ModuleManager;
import com.netease.yanxuan.httptask.home.newrecommend.SuperMemWelfareModuleVO;
import com.netease.yanxuan.statistics.BaseStatisticsModel;

public class HomeSuperMemSubModel extends BaseStatisticsModel {

    private SuperMemWelfareModuleVO model;
    private ModuleManager manager;
    private int sequence;

    /**
     * Leaves model and manager null and sequence at 0; callers set model and manager later, but
     * sequence has no setter and stays 0.
     */
    public HomeSuperMemSubModel() {
    }

    public HomeSuperMemSubModel(SuperMemWelfareModuleVO model, ModuleManager manager, int sequence) {
        this.model = model;
        this.manager = manager;
        this.sequence = sequence;
    }

    public void setModel(SuperMemWelfareModuleVO model) {
        this.model = model;
    }

    public void setManager(ModuleManager manager) {
        this.manager = manager;
    }

    public SuperMemWelfareModuleVO getModel() {
        return model;
    }

    public ModuleManager getManager() {
        return manager;
    }

    public int getSequence() {
        return sequence;
    }
}
