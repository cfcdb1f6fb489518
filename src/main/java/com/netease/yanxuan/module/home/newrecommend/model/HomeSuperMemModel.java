/*
 * Pairs a super-member welfare entry with the ModuleManager given to it. Both are set only in the
 * constructor and held as strong references.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.yanxuan.common.util.ModuleManager;
import com.netease.yanxuan.httptask.home.newrecommend.SuperMemWelfareVO;

public class HomeSuperMemModel {

    private SuperMemWelfareVO model;
    private ModuleManager manager;

    public HomeSuperMemModel(SuperMemWelfareVO model, ModuleManager manager) {
        this.model = model;
        this.manager = manager;
    }

    public SuperMemWelfareVO getModel() {
        return model;
    }

    public ModuleManager getManager() {
        return manager;
    }
}
