/*
 * Builds BrandIndexGoodViewHolder instances. Each create inflates view_one_goods into the parent
 * and pairs it with an EventNotifier taken from the injected provider at that moment.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class BrandIndexGoodViewHolder_Factory implements ViewHolderFactory<BrandIndexGoodViewHolder> {
  private final Provider<EventNotifier> listener;

  public BrandIndexGoodViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public BrandIndexGoodViewHolder create(@NonNull ViewGroup parent) {
    // The provider is queried once per holder, so each holder gets whatever the provider returns
    // at creation time.
    return new BrandIndexGoodViewHolder(Inflation.inflate(parent, R.layout.view_one_goods), listener.get());
  }
}
