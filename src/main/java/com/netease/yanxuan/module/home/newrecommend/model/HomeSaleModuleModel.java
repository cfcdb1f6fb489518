/*
 * Bundles a core shopping-guide module with the ModuleManager handed in and the row it sits on.
 * All three are set once in the constructor and read back through getters.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.yanxuan.common.util.ModuleManager;
import com.netease.talnolor.httptask.home.newrecommend.IndexCoreShoppingGuideModuleVO;

public class HomeSaleModuleModel {

    private IndexCoreShoppingGuideModuleVO model;
    private ModuleManager manager;
    /**
     * Row number as the caller gives it, with no range check.
     */
    private int row;

    public HomeSaleModuleModel(IndexCoreShoppingGuideModuleVO model, ModuleManager manager, int row) {
        this.model = model;
        this.manager = manager;
        this.row = row;
    }

    public IndexCoreShoppingGuideModuleVO getModel() {
        return model;
    }

    public ModuleManager getManager() {
        return manager;
    }

    public int getRow() {
        return row;
    }
}
