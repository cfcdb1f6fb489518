/*
 * Dagger factory whose products are SearchTopicTwoGoodsHolder_Factory objects, each built around
 * the same EventNotifier provider rather than a resolved listener.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchTopicTwoGoodsHolder_Factory_Factory implements Factory<SearchTopicTwoGoodsHolder_Factory> {
  private final Provider<EventNotifier> listenerProvider;

  public SearchTopicTwoGoodsHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SearchTopicTwoGoodsHolder_Factory get() {
    // Every get call builds a new holder factory, and nothing is cached here.
    return newInstance(listenerProvider);
  }

  /**
   * Static construction path, so generated wiring can build this factory from a provider without
   * calling the constructor directly.
   */
  public static SearchTopicTwoGoodsHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicTwoGoodsHolder_Factory_Factory(listenerProvider);
  }

  /**
   * Builds the holder factory straight from the provider, skipping any Factory instance.
   */
  public static SearchTopicTwoGoodsHolder_Factory newInstance(
      Provider<EventNotifier> listenerProvider) {
    return new SearchTopicTwoGoodsHolder_Factory(listenerProvider);
  }
}
