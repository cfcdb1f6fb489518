/*
 * Dagger factory for RecommendWordViewHolder_Factory. The listener provider is passed on
 * unresolved, and each get builds a new holder factory. create wraps a provider in a new
 * Factory_Factory, and newInstance builds the holder factory directly.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RecommendWordViewHolder_Factory_Factory implements Factory<RecommendWordViewHolder_Factory> {
  private final Provider<EventNotifier> listenerProvider;

  public RecommendWordViewHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecommendWordViewHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  public static RecommendWordViewHolder_Factory_Factory create(Provider<EventNotifier> listenerProvider) {
    return new RecommendWordViewHolder_Factory_Factory(listenerProvider);
  }

  public static RecommendWordViewHolder_Factory newInstance(Provider<EventNotifier> listener) {
    return new RecommendWordViewHolder_Factory(listener);
  }
}
