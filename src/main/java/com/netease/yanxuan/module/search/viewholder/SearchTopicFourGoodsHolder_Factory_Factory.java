/*
 * Lets Dagger produce SearchTopicFourGoodsHolder_Factory objects from a Provider<EventNotifier>.
 * get(), create() and newInstance() each build a new object, and the provider is passed on
 * unresolved, so notifiers are fetched only when holders are created.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchTopicFourGoodsHolder_Factory_Factory implements Factory<SearchTopicFourGoodsHolder_Factory> {
  /**
   * Kept for the life of this object and shared by every factory that get() returns.
   */
  private final Provider<EventNotifier> listenerProvider;

  public SearchTopicFourGoodsHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SearchTopicFourGoodsHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  public static SearchTopicFourGoodsHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicFourGoodsHolder_Factory_Factory(listenerProvider);
  }

  public static SearchTopicFourGoodsHolder_Factory newInstance(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicFourGoodsHolder_Factory(listenerProvider);
  }
}
