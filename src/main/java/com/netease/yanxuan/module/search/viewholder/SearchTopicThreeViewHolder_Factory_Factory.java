/*
 * Supplies SearchTopicThreeViewHolder_Factory objects to Dagger. get(), create() and newInstance()
 * each build a new object, and the Provider<EventNotifier> is handed on unresolved, so notifier
 * lookup waits until a holder is created.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchTopicThreeViewHolder_Factory_Factory implements Factory<SearchTopicThreeViewHolder_Factory> {
  /**
   * Shared by every factory this object returns from get().
   */
  private final Provider<EventNotifier> listenerProvider;

  public SearchTopicThreeViewHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SearchTopicThreeViewHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  public static SearchTopicThreeViewHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicThreeViewHolder_Factory_Factory(listenerProvider);
  }

  public static SearchTopicThreeViewHolder_Factory newInstance(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicThreeViewHolder_Factory(listenerProvider);
  }
}
