/*
 * Creates AllWatchingViewHolder instances by inflating item_all_watching into the parent and
 * resolving a SearchHistory and a CommandExecutor from their providers.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import app.search.di.CommandExecutor;
import javax.inject.Provider;
import search.SearchHistory;

public final class AllWatchingViewHolder_Factory implements ViewHolderFactory<AllWatchingViewHolder> {
    private final Provider<SearchHistory> searchHistoryManager;
    private final Provider<CommandExecutor> commandReceiver;

    public AllWatchingViewHolder_Factory(Provider<SearchHistory> searchHistoryManager,
                                         Provider<CommandExecutor> commandReceiver) {
        this.searchHistoryManager = searchHistoryManager;
        this.commandReceiver = commandReceiver;
    }

    @Override
    @NonNull
    public AllWatchingViewHolder create(@NonNull ViewGroup parent) {
        // Both providers are queried on each create, so every holder gets the instances they yield
        // at that moment.
        return new AllWatchingViewHolder(Inflation.inflate(parent, R.layout.item_all_watching), searchHistoryManager.get(), commandReceiver.get());
    }
}
