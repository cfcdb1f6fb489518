/*
 * Dagger-style factory that yields AllWatchingViewHolder_Factory instances wired with the
 * SearchHistory and CommandExecutor providers.
 */
package com.netease.yanxuan.module.search.viewholder;

import app.search.di.CommandExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;
import search.SearchHistory;

public final class AllWatchingViewHolder_Factory_Factory implements Factory<AllWatchingViewHolder_Factory> {
    /**
     * Kept as providers; nothing is resolved until a holder is created.
     */
    private final Provider<SearchHistory> searchHistoryManagerProvider;

    private final Provider<CommandExecutor> commandReceiverProvider;

    public AllWatchingViewHolder_Factory_Factory(Provider<SearchHistory> searchHistoryManagerProvider,
                                                 Provider<CommandExecutor> commandReceiverProvider) {
        this.searchHistoryManagerProvider = searchHistoryManagerProvider;
        this.commandReceiverProvider = commandReceiverProvider;
    }

    @Override
    public AllWatchingViewHolder_Factory get() {
        // Each get returns a fresh AllWatchingViewHolder_Factory that shares the stored providers.
        return newInstance(searchHistoryManagerProvider, commandReceiverProvider);
    }

    /**
     * Static entry point that wraps the two providers in a new factory-of-factories.
     */
    public static AllWatchingViewHolder_Factory_Factory create(Provider<SearchHistory> searchHistoryManagerProvider, Provider<CommandExecutor> commandReceiverProvider) {
        return new AllWatchingViewHolder_Factory_Factory(searchHistoryManagerProvider, commandReceiverProvider);
    }

    /**
     * Builds the view-holder factory directly from the given providers, without a
     * factory-of-factories instance.
     */
    public static AllWatchingViewHolder_Factory newInstance(Provider<SearchHistory> searchHistoryManager, Provider<CommandExecutor> commandReceiver) {
        return new AllWatchingViewHolder_Factory(searchHistoryManager, commandReceiver);
    }
}
