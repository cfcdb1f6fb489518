/*
 * Bundles a shopping-guide module's data with a CompositeTimerListener and a row number, each
 * exposed through a getter.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.IndexCoreShoppingGuideModuleVO;

import app.util3.CompositeTimerListener;

public class HomeSaleModuleModel {

    public IndexCoreShoppingGuideModuleVO model;
    public CompositeTimerListener manager;
    public int row;

    public HomeSaleModuleModel(IndexCoreShoppingGuideModuleVO model, CompositeTimerListener manager, int row) {
        this.model = model;
        this.manager = manager;
        this.row = row;
    }

    public CompositeTimerListener getManager() {
        return manager;
    }

    public IndexCoreShoppingGuideModuleVO getModel() {
        return model;
    }

    public int getRow() {
        return row;
    }
}
