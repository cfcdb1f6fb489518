/*
 * A Dagger Factory that yields AddBuyPreviewGoodViewHolder_Factory objects. Unlike the adapter
 * delegate factory, it hands the two Provider objects themselves to the new instance rather than
 * calling get on them, so the supplier and listener are only resolved later, when a view holder is
 * created. create wraps the providers in this factory; newInstance builds the view holder factory
 * directly.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import android.view.View;

import com.netease.yanxuan.httptask.shoppingcart.CartGroupVO;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;

import dagger.internal.Factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import javax.inject.Provider;

import kotlin.Unit;

public final class AddBuyPreviewGoodViewHolder_Factory_Factory implements Factory<AddBuyPreviewGoodViewHolder_Factory> {
  private final Provider<Function0<? extends CartGroupVO>> cartGroupProvider;

  private final Provider<Function2<? super View, ? super CartItemVO, Unit>> listenerProvider;

  public AddBuyPreviewGoodViewHolder_Factory_Factory(
      Provider<Function0<? extends CartGroupVO>> cartGroupProvider,
      Provider<Function2<? super View, ? super CartItemVO, Unit>> listenerProvider) {
    this.cartGroupProvider = cartGroupProvider;
    this.listenerProvider = listenerProvider;
  }

  public static AddBuyPreviewGoodViewHolder_Factory_Factory create(
      Provider<Function0<? extends CartGroupVO>> cartGroupProvider,
      Provider<Function2<? super View, ? super CartItemVO, Unit>> listenerProvider) {
    return new AddBuyPreviewGoodViewHolder_Factory_Factory(cartGroupProvider, listenerProvider);
  }

  public static AddBuyPreviewGoodViewHolder_Factory newInstance(
      Provider<Function0<? extends CartGroupVO>> cartGroupProvider,
      Provider<Function2<? super View, ? super CartItemVO, Unit>> listenerProvider) {
    return new AddBuyPreviewGoodViewHolder_Factory(cartGroupProvider, listenerProvider);
  }

  @Override
  public AddBuyPreviewGoodViewHolder_Factory get() {
    // Each call returns a new view holder factory around the same stored providers.
    return newInstance(cartGroupProvider, listenerProvider);
  }
}
