/*
 * Creates GoodsRedPacketViewHolder instances. Each create inflates item_coupon_list_red_packet and
 * also passes the parent itself and the goods item id taken from the Long provider.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class GoodsRedPacketViewHolder_Factory implements ViewHolderFactory<GoodsRedPacketViewHolder> {
  private final Provider<Long> goodItemId;

  public GoodsRedPacketViewHolder_Factory(Provider<Long> goodItemId) {
    this.goodItemId = goodItemId;
  }

  @NonNull
  @Override
  public GoodsRedPacketViewHolder create(@NonNull ViewGroup parent) {
    // goodItemId.get() is called on every create, so each holder gets the id the provider returns
    // at that moment.
    return new GoodsRedPacketViewHolder(Inflation.inflate(parent, R.layout.item_coupon_list_red_packet), parent, goodItemId.get());
  }
}
