/*
 * Supplies AssociateItemViewHolder_Factory objects through the dagger.internal.Factory contract.
 * The three providers captured at construction are passed unchanged into a new factory on every
 * get call. None of the providers' get methods is called in this class, so no from value, executor
 * or history store is resolved here.
 */
package com.netease.yanxuan.module.search.viewholder;

import app.search.di.CommandExecutor;

import javax.inject.Provider;

import search.SearchHistory;

import dagger.internal.Factory;

public final class AssociateItemViewHolder_Factory_Factory implements Factory<AssociateItemViewHolder_Factory> {
  private final Provider<Integer> fromProvider;

  private final Provider<CommandExecutor> commandReceiverProvider;

  private final Provider<SearchHistory> searchHistoryManagerProvider;

  public AssociateItemViewHolder_Factory_Factory(Provider<Integer> fromProvider,
      Provider<CommandExecutor> commandReceiverProvider,
      Provider<SearchHistory> searchHistoryManagerProvider) {
    this.fromProvider = fromProvider;
    this.commandReceiverProvider = commandReceiverProvider;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
  }

  /**
   * Builds a fresh factory on every call instead of caching one, so two calls return two distinct
   * objects that hold the same three providers.
   */
  @Override
  public AssociateItemViewHolder_Factory get() {
    return newInstance(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }

  public static AssociateItemViewHolder_Factory_Factory create(Provider<Integer> fromProvider,
      Provider<CommandExecutor> commandReceiverProvider, Provider<SearchHistory> searchHistoryManagerProvider) {
    return new AssociateItemViewHolder_Factory_Factory(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }

  /**
   * get delegates here, so construction has one path. Being static, it also lets callers build the
   * factory straight from providers without creating this wrapper first.
   */
  public static AssociateItemViewHolder_Factory newInstance(Provider<Integer> fromProvider,
      Provider<CommandExecutor> commandReceiverProvider,
      Provider<SearchHistory> searchHistoryManagerProvider) {
    return new AssociateItemViewHolder_Factory(fromProvider, commandReceiverProvider, searchHistoryManagerProvider);
  }
}
