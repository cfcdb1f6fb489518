/*
 * Dagger factory that produces HotKeywordViewHolder_Factory instances. The three providers are
 * handed on as providers rather than resolved, so their values are looked up later, each time the
 * produced factory creates a holder. create builds a new Factory_Factory from the providers, and
 * newInstance builds the holder factory directly.
 */
package com.netease.yanxuan.module.search.viewholder;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.search.di.CommandExecutor;

import search.SearchHistory;

public final class HotKeywordViewHolder_Factory_Factory implements Factory<HotKeywordViewHolder_Factory> {
  private final Provider<Integer> fromProvider;

  private final Provider<CommandExecutor> commandReceiverProvider;

  private final Provider<SearchHistory> searchHistoryManagerProvider;

  public HotKeywordViewHolder_Factory_Factory(Provider<Integer> fromProvider,
      Provider<CommandExecutor> commandReceiverProvider,
      Provider<SearchHistory> searchHistoryManagerProvider) {
    this.fromProvider = fromProvider;
    this.commandReceiverProvider = commandReceiverProvider;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
  }

  @Override
  public HotKeywordViewHolder_Factory get() {
    // Each get call returns a new HotKeywordViewHolder_Factory sharing the same providers.
    return newInstance(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }

  public static HotKeywordViewHolder_Factory_Factory create(
      Provider<Integer> fromProvider, Provider<CommandExecutor> commandReceiverProvider,
      Provider<SearchHistory> searchHistoryManagerProvider) {
    return new HotKeywordViewHolder_Factory_Factory(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }

  public static HotKeywordViewHolder_Factory newInstance(Provider<Integer> from,
      Provider<CommandExecutor> commandReceiver, Provider<SearchHistory> searchHistoryManager) {
    return new HotKeywordViewHolder_Factory(from, commandReceiver, searchHistoryManager);
  }
}
