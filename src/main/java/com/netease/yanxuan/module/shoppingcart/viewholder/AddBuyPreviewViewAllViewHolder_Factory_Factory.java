/*
 * A Dagger Factory for AddBuyPreviewViewAllViewHolder_Factory that passes its listener Provider
 * through unresolved, so the callback is only fetched when a view holder is created. create stores
 * the provider in a new factory of this type, while newInstance and get each build a fresh view
 * holder factory around it.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;

import dagger.internal.Factory;

import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

import kotlin.Unit;

public final class AddBuyPreviewViewAllViewHolder_Factory_Factory implements Factory<AddBuyPreviewViewAllViewHolder_Factory> {
  private final Provider<Function1<? super View, Unit>> listenerProvider;

  public AddBuyPreviewViewAllViewHolder_Factory_Factory(
      Provider<Function1<? super View, Unit> > listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  public static AddBuyPreviewViewAllViewHolder_Factory_Factory create(
      Provider<Function1<? super View, Unit>> listenerProvider) {
    return new AddBuyPreviewViewAllViewHolder_Factory_Factory(listenerProvider);
  }

  public static AddBuyPreviewViewAllViewHolder_Factory newInstance(
      Provider<Function1<? super View, Unit>> listenerProvider) {
    return new AddBuyPreviewViewAllViewHolder_Factory(listenerProvider);
  }

  @Override
  public AddBuyPreviewViewAllViewHolder_Factory get() {
    return newInstance(listenerProvider);
  }
}
