/*
 * Creates GoodsCouponInfoViewHolder instances. Each create inflates item_coupon_list_coupon into
 * the parent and passes an EventNotifier taken from the provider at that time.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class GoodsCouponInfoViewHolder_Factory implements ViewHolderFactory<GoodsCouponInfoViewHolder> {
  private final Provider<EventNotifier> listener;

  public GoodsCouponInfoViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public GoodsCouponInfoViewHolder create(@NonNull ViewGroup parent) {
    // Inflates the same layout that the holder's constructor names in its Inflate annotation.
    return new GoodsCouponInfoViewHolder(Inflation.inflate(parent, R.layout.item_coupon_list_coupon), listener.get());
  }
}
