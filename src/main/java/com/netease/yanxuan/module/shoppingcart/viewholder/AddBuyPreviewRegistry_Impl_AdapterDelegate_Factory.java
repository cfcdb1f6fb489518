/*
 * A Dagger Factory for AddBuyPreviewRegistry_Impl.AdapterDelegate. get resolves both view holder
 * factory providers at call time and passes the results to newInstance, so each call gives a new
 * delegate wired with whatever the providers return then; create only stores the providers.
 * Argument order matters: factory0 serves view type 0 (good items) and factory1 serves view type 1
 * (view all), matching the keys the delegate's constructor uses.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import com.github.alveren.viewholder.ViewHolderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBuyPreviewRegistry_Impl_AdapterDelegate_Factory implements Factory<AddBuyPreviewRegistry_Impl.AdapterDelegate> {
  private final Provider<ViewHolderFactory<AddBuyPreviewGoodViewHolder>> factory0Provider;

  private final Provider<ViewHolderFactory<AddBuyPreviewViewAllViewHolder>> factory1Provider;

  public AddBuyPreviewRegistry_Impl_AdapterDelegate_Factory(
      Provider<ViewHolderFactory<AddBuyPreviewGoodViewHolder>> factory0Provider,
      Provider<ViewHolderFactory<AddBuyPreviewViewAllViewHolder>> factory1Provider) {
    this.factory0Provider = factory0Provider;
    this.factory1Provider = factory1Provider;
  }

  public static AddBuyPreviewRegistry_Impl_AdapterDelegate_Factory create(
      Provider<ViewHolderFactory<AddBuyPreviewGoodViewHolder>> factory0Provider,
      Provider<ViewHolderFactory<AddBuyPreviewViewAllViewHolder>> factory1Provider) {
    return new AddBuyPreviewRegistry_Impl_AdapterDelegate_Factory(factory0Provider, factory1Provider);
  }

  public static AddBuyPreviewRegistry_Impl.AdapterDelegate newInstance(
      ViewHolderFactory<AddBuyPreviewGoodViewHolder> factory0,
      ViewHolderFactory<AddBuyPreviewViewAllViewHolder> factory1) {
    return new AddBuyPreviewRegistry_Impl.AdapterDelegate(factory0, factory1);
  }

  @Override
  public AddBuyPreviewRegistry_Impl.AdapterDelegate get() {
    return newInstance(factory0Provider.get(), factory1Provider.get());
  }
}
