package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import pt.a_2;

import ss.b_2;

/**
 * Passes the listener source through unresolved. It is only resolved when the built factory
 * creates a holder.
 */
public final class SearchTopicTwoGoodsHolder_Factory_Factory implements b_2<SearchTopicTwoGoodsHolder_Factory> {
  private final a_2<EventNotifier> listenerProvider;

  public SearchTopicTwoGoodsHolder_Factory_Factory(a_2<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SearchTopicTwoGoodsHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  public static SearchTopicTwoGoodsHolder_Factory_Factory create(
      a_2<EventNotifier> listenerProvider) {
    return new SearchTopicTwoGoodsHolder_Factory_Factory(listenerProvider);
  }

  public static SearchTopicTwoGoodsHolder_Factory newInstance(
      a_2<EventNotifier> listenerProvider) {
    return new SearchTopicTwoGoodsHolder_Factory(listenerProvider);
  }
}
