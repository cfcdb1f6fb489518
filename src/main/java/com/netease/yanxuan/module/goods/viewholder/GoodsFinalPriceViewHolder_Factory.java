/*
 * Creates GoodsFinalPriceViewHolder instances from an injected Context provider.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.viewholder.ViewHolderFactory;

import javax.inject.Provider;

public final class GoodsFinalPriceViewHolder_Factory implements ViewHolderFactory<GoodsFinalPriceViewHolder> {
  private final Provider<Context> context;

  public GoodsFinalPriceViewHolder_Factory(Provider<Context> context) {
    this.context = context;
  }

  @NonNull
  @Override
  public GoodsFinalPriceViewHolder create(@NonNull ViewGroup parent) {
    // The holder is built from the provided Context alone, and no layout is inflated here; the
    // Context is fetched again on each call.
    return new GoodsFinalPriceViewHolder(context.get());
  }
}
