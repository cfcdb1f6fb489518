/*
 * Supplies HotCategoriesViewHolder_Factory objects through Dagger's Factory contract. The
 * history-store, command-executor and from providers stored at construction are forwarded
 * unchanged to each new factory. None of them is called here, so every value is resolved later,
 * when the resulting factory creates a holder.
 */
package com.netease.yanxuan.module.search.viewholder;

import app.search.di.CommandExecutor;

import javax.inject.Provider;

import search.SearchHistory;

import dagger.internal.Factory;

public final class HotCategoriesViewHolder_Factory_Factory implements Factory<HotCategoriesViewHolder_Factory> {
  private final Provider<SearchHistory> searchHistoryManagerProvider;

  private final Provider<CommandExecutor> commandReceiverProvider;

  private final Provider<Integer> fromProvider;

  public HotCategoriesViewHolder_Factory_Factory(
      Provider<SearchHistory> searchHistoryManagerProvider,
      Provider<CommandExecutor> commandReceiverProvider, Provider<Integer> fromProvider) {
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    this.commandReceiverProvider = commandReceiverProvider;
    this.fromProvider = fromProvider;
  }

  /**
   * A new factory on every call, so callers never share one instance through this method.
   */
  @Override
  public HotCategoriesViewHolder_Factory get() {
    return newInstance(searchHistoryManagerProvider, commandReceiverProvider, fromProvider);
  }

  public static HotCategoriesViewHolder_Factory_Factory create(
      Provider<SearchHistory> searchHistoryManagerProvider,
      Provider<CommandExecutor> commandReceiverProvider, Provider<Integer> fromProvider) {
    return new HotCategoriesViewHolder_Factory_Factory(searchHistoryManagerProvider, commandReceiverProvider, fromProvider);
  }

  /**
   * Both get and static callers come through here. The parameters keep the history store,
   * executor, from order so they line up with the HotCategoriesViewHolder_Factory constructor.
   */
  public static HotCategoriesViewHolder_Factory newInstance(
      Provider<SearchHistory> searchHistoryManagerProvider,
      Provider<CommandExecutor> commandReceiverProvider, Provider<Integer> fromProvider) {
    return new HotCategoriesViewHolder_Factory(searchHistoryManagerProvider, commandReceiverProvider, fromProvider);
  }
}
