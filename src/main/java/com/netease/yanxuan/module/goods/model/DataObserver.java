package com.netease.yanxuan.module.goods.model;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * 数据同步接口
 */
@Deprecated
public interface DataObserver extends DefaultLifecycleObserver {

    /**
     * 数据渲染
     *
     * @param dataModel 数据变化
     */
    void renderUi(DataModel dataModel);

    /**
     * 数据更新
     *
     * @param dataModel 数据变化
     * @param action    具体某个数据变化
     */
    void update(DataModel dataModel, DataModel.Action action);

    /**
     * 显示错误信息
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    default void showError(int errCode, String errMsg) {
    }
}
