/*
 * Dagger factory that builds GoodsRedPacketViewHolder_Factory from a Provider of the goods item
 * id. get passes the provider itself, so the id is resolved later, once for each view holder
 * created.
 */
package com.netease.yanxuan.module.goods.viewholder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GoodsRedPacketViewHolder_Factory_Factory implements Factory<GoodsRedPacketViewHolder_Factory> {
  private final Provider<Long> goodItemIdProvider;

  public GoodsRedPacketViewHolder_Factory_Factory(Provider<Long> goodItemIdProvider) {
    this.goodItemIdProvider = goodItemIdProvider;
  }

  @Override
  public GoodsRedPacketViewHolder_Factory get() {
    return newInstance(goodItemIdProvider);
  }

  public static GoodsRedPacketViewHolder_Factory_Factory create(
      Provider<Long> goodItemIdProvider) {
    // This factory keeps no singleton, so each create call returns a new instance.
    return new GoodsRedPacketViewHolder_Factory_Factory(goodItemIdProvider);
  }

  public static GoodsRedPacketViewHolder_Factory newInstance(Provider<Long> goodItemId) {
    return new GoodsRedPacketViewHolder_Factory(goodItemId);
  }
}
