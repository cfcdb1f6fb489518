/*
 * Dagger-style factory that produces ActivityCardViewHolder_Factory instances from a SearchTracker
 * provider.
 */
package com.netease.yanxuan.module.search.viewholder;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.search.track.SearchTracker;

public final class ActivityCardViewHolder_Factory_Factory implements Factory<ActivityCardViewHolder_Factory> {
    private final Provider<SearchTracker> statisticsProvider;

    public ActivityCardViewHolder_Factory_Factory(Provider<SearchTracker> statisticsProvider) {
        this.statisticsProvider = statisticsProvider;
    }

    @Override
    public ActivityCardViewHolder_Factory get() {
        // Each get builds a new ActivityCardViewHolder_Factory around the same stored provider.
        return newInstance(statisticsProvider);
    }

    public static ActivityCardViewHolder_Factory_Factory create(Provider<SearchTracker> statisticsProvider) {
        return new ActivityCardViewHolder_Factory_Factory(statisticsProvider);
    }

    /**
     * The provider is handed over unresolved, and the tracker is fetched only when a holder is
     * created.
     */
    public static ActivityCardViewHolder_Factory newInstance(Provider<SearchTracker> statisticsProvider) {
        return new ActivityCardViewHolder_Factory(statisticsProvider);
    }
}
