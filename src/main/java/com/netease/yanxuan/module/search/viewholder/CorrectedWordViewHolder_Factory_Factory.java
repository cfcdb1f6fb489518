/*
 * Produces CorrectedWordViewHolder_Factory objects for Dagger's Factory interface. The stored
 * EventNotifier provider is passed through without being called.
 */
package com.netease.yanxuan.module.search.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CorrectedWordViewHolder_Factory_Factory implements Factory<CorrectedWordViewHolder_Factory> {
  private final Provider<EventNotifier> listenerProvider;

  public CorrectedWordViewHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  /**
   * Returns a new factory on each call. get, create and newInstance share one construction path,
   * so changing the factory's constructor means changing only newInstance.
   */
  @Override
  public CorrectedWordViewHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  public static CorrectedWordViewHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    return new CorrectedWordViewHolder_Factory_Factory(listenerProvider);
  }

  public static CorrectedWordViewHolder_Factory newInstance(Provider<EventNotifier> listenerProvider) {
    return new CorrectedWordViewHolder_Factory(listenerProvider);
  }
}
