/*
 * Supplies HistoryRecordViewHolder_Factory objects through Dagger's Factory contract. The from,
 * command-executor and history-store providers captured at construction go unchanged into each new
 * factory. None of them is queried here, so their values are read only when a holder is created.
 */
package com.netease.yanxuan.module.search.viewholder;

import app.search.di.CommandExecutor;

import javax.inject.Provider;

import search.SearchHistory;

import dagger.internal.Factory;

public final class HistoryRecordViewHolder_Factory_Factory implements Factory<HistoryRecordViewHolder_Factory> {
  private final Provider<Integer> fromProvider;

  private final Provider<CommandExecutor> commandReceiverProvider;

  private final Provider<SearchHistory> searchHistoryManagerProvider;

  public HistoryRecordViewHolder_Factory_Factory(Provider<Integer> fromProvider,
      Provider<CommandExecutor> commandReceiverProvider,
      Provider<SearchHistory> searchHistoryManagerProvider) {
    this.fromProvider = fromProvider;
    this.commandReceiverProvider = commandReceiverProvider;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
  }

  /**
   * Builds a new factory each call instead of caching one, so separate calls return distinct
   * factories over the same three providers.
   */
  @Override
  public HistoryRecordViewHolder_Factory get() {
    return newInstance(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }

  public static HistoryRecordViewHolder_Factory_Factory create(Provider<Integer> fromProvider,
      Provider<CommandExecutor> commandReceiverProvider,
      Provider<SearchHistory> searchHistoryManagerProvider) {
    return new HistoryRecordViewHolder_Factory_Factory(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }

  /**
   * Shared by get and usable statically. The argument order must stay from, executor, history
   * store to match the HistoryRecordViewHolder_Factory constructor.
   */
  public static HistoryRecordViewHolder_Factory newInstance(Provider<Integer> fromProvider,
      Provider<CommandExecutor> commandReceiverProvider,
      Provider<SearchHistory> searchHistoryManagerProvider) {
    return new HistoryRecordViewHolder_Factory(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }
}
