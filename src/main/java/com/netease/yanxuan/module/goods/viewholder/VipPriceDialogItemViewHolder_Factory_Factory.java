/*
 * Supplies VipPriceDialogItemViewHolder_Factory instances to dagger; get and the static
 * newInstance both build a factory that holds the two providers themselves rather than their
 * values, so the item id and user type are only read later, when view holders are created.
 */
package com.netease.yanxuan.module.goods.viewholder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VipPriceDialogItemViewHolder_Factory_Factory implements Factory<VipPriceDialogItemViewHolder_Factory> {
  private final Provider<Long> itemIdProvider;

  private final Provider<Integer> userTypeProvider;

  public VipPriceDialogItemViewHolder_Factory_Factory(Provider<Long> itemIdProvider,
      Provider<Integer> userTypeProvider) {
    this.itemIdProvider = itemIdProvider;
    this.userTypeProvider = userTypeProvider;
  }

  @Override
  public VipPriceDialogItemViewHolder_Factory get() {
    // Each get call returns a new factory; nothing is cached here.
    return newInstance(itemIdProvider, userTypeProvider);
  }

  public static VipPriceDialogItemViewHolder_Factory_Factory create(
      Provider<Long> itemIdProvider, Provider<Integer> userTypeProvider) {
    return new VipPriceDialogItemViewHolder_Factory_Factory(itemIdProvider, userTypeProvider);
  }

  public static VipPriceDialogItemViewHolder_Factory newInstance(Provider<Long> itemIdProvider,
      Provider<Integer> userTypeProvider) {
    return new VipPriceDialogItemViewHolder_Factory(itemIdProvider, userTypeProvider);
  }
}
