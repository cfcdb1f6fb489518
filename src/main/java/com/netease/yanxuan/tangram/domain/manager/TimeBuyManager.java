/*
 * Static lookups and switches for the time-buy cells, each one a single pass-through call to
 * IndexDataCache keyed by the consumer id.
 */
package com.netease.yanxuan.tangram.domain.manager;

import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;

import app.home.cache.IndexDataCache;

/**
 * The time-buy cells' models: app.home.cache.IndexDataCache under the names the cells call.
 */
public class TimeBuyManager {

    public static TangramSuperMemWelfareModuleVO getModelByConsumerId(String consumerId) {
        return IndexDataCache.getWelfareModule(consumerId);
    }

    public static IndexCommonEntranceVO getTimeBuyModel(String consumerId) {
        return IndexDataCache.getCommonEntrance(consumerId);
    }

    public static TangramTimePurchaseIndexVO2 getTimeModel(String consumerId) {
        return IndexDataCache.getTimePurchase(consumerId);
    }

    public static boolean isDataChanged() {
        // isDataChanged and shouldRefresh report the same dirty flag.
        return IndexDataCache.isDirty();
    }

    public static boolean shouldRefresh() {
        return IndexDataCache.isDirty();
    }

    public static void setConsumerActive(String consumerId, boolean active) {
        // setConsumerActive and setSubscribed write the same switch for an id, so whichever is
        // called later decides its value.
        IndexDataCache.putSwitch(consumerId, active);
    }

    public static void setSubscribed(String consumerId, boolean subscribed) {
        IndexDataCache.putSwitch(consumerId, subscribed);
    }
}
