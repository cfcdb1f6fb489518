package com.netease.talnolor.statistics;

public abstract class BaseStatisticsItem<K> extends BaseStatisticsModel {

    public abstract void recordClickStatistics(K k);

    public void recordShowStatistics() {
        if (shouldIgnoreShow()) {
            // the show event is reported only once per item
            return;
        }
        // Marked before reporting, so a show whose inner recording throws is never reported again.
        markShowInvoked();
        recordShowStatisticsInner();
    }

    public abstract void recordShowStatisticsInner();
}
