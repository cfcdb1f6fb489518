/*
 * Dagger factory that builds GoodsCouponInfoViewHolder_Factory from a Provider of EventNotifier.
 * get passes the stored provider itself, not a resolved notifier, so the notifier is resolved
 * later, once for each view holder created.
 */
package com.netease.yanxuan.module.goods.viewholder;

import events.EventNotifier;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GoodsCouponInfoViewHolder_Factory_Factory implements Factory<GoodsCouponInfoViewHolder_Factory> {
  private final Provider<EventNotifier> listenerProvider;

  public GoodsCouponInfoViewHolder_Factory_Factory(Provider<EventNotifier> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public GoodsCouponInfoViewHolder_Factory get() {
    return newInstance(listenerProvider);
  }

  public static GoodsCouponInfoViewHolder_Factory_Factory create(
      Provider<EventNotifier> listenerProvider) {
    // This factory keeps no singleton, so each create call returns a new instance bound to the
    // given provider.
    return new GoodsCouponInfoViewHolder_Factory_Factory(listenerProvider);
  }

  public static GoodsCouponInfoViewHolder_Factory newInstance(Provider<EventNotifier> listener) {
    return new GoodsCouponInfoViewHolder_Factory(listener);
  }
}
