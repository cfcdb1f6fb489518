/*
 * Dagger factory that builds GoodsFinalPriceViewHolder_Factory from a Provider of Context. get
 * passes the provider itself, so each view holder created later resolves its own Context.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GoodsFinalPriceViewHolder_Factory_Factory implements Factory<GoodsFinalPriceViewHolder_Factory> {
  private final Provider<Context> contextProvider;

  public GoodsFinalPriceViewHolder_Factory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsFinalPriceViewHolder_Factory get() {
    return newInstance(contextProvider);
  }

  public static GoodsFinalPriceViewHolder_Factory_Factory create(Provider<Context> contextProvider) {
    // This factory keeps no singleton, so each create call returns a new instance.
    return new GoodsFinalPriceViewHolder_Factory_Factory(contextProvider);
  }

  public static GoodsFinalPriceViewHolder_Factory newInstance(Provider<Context> context) {
    return new GoodsFinalPriceViewHolder_Factory(context);
  }
}
