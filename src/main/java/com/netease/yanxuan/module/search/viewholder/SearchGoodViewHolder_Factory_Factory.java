/*
 * Wraps a Provider<EventNotifier> so Dagger can obtain SearchGoodViewHolder_Factory objects. get()
 * and the static newInstance() both pass the provider itself rather than a resolved notifier, so
 * notifier lookup waits until a view holder is created.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchGoodViewHolder_Factory_Factory implements Factory<SearchGoodViewHolder_Factory> {
  private final Provider<EventNotifier> listenerProvider;

  public SearchGoodViewHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SearchGoodViewHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  /**
   * Unlike the empty-holder variant, this returns a new wrapper on each call because each wrapper
   * carries its own provider.
   */
  public static SearchGoodViewHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    return new SearchGoodViewHolder_Factory_Factory(listenerProvider);
  }

  public static SearchGoodViewHolder_Factory newInstance(Provider<EventNotifier> listenerProvider) {
    return new SearchGoodViewHolder_Factory(listenerProvider);
  }
}
