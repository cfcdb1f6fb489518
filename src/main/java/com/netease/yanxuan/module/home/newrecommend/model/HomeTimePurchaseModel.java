/*
 * Keeps a time-purchase entry and a sequence number, and holds its ModuleManager only weakly so
 * this model does not keep the manager alive.
 */
package com.netease.yanxuan.module.home.newrecommend.model;

import com.netease.yanxuan.common.util.ModuleManager;
import com.netease.yanxuan.httptask.home.recommend.TimePurchaseIndexVO2;
import com.netease.yanxuan.statistics.BaseStatisticsModel;

import java.lang.ref.WeakReference;

public class HomeTimePurchaseModel extends BaseStatisticsModel {

    private TimePurchaseIndexVO2 mModel;
    private WeakReference<ModuleManager> mExtraRef;
    private int mSequence;

    public HomeTimePurchaseModel(TimePurchaseIndexVO2 model, ModuleManager extra, int sequence) {
        super();
        mModel = model;
        mExtraRef = new WeakReference<>(extra);
        mSequence = sequence;
    }

    public TimePurchaseIndexVO2 getModel() {
        return mModel;
    }

    /**
     * Returns null once the manager has been garbage collected, so callers have to check the
     * result.
     */
    public ModuleManager getManager() {
        return mExtraRef.get();
    }

    public int getSequence() {
        return mSequence;
    }
}
