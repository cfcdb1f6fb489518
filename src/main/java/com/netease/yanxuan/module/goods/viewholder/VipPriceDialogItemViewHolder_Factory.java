/*
 * Builds one view holder per call by inflating the dialog_good_vip_price_item layout into the
 * given parent and passing it the item id and user type read from two providers.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class VipPriceDialogItemViewHolder_Factory implements ViewHolderFactory<VipPriceDialogItemViewHolder> {
  private final Provider<Long> itemId;

  private final Provider<Integer> userType;

  public VipPriceDialogItemViewHolder_Factory(Provider<Long> itemId, Provider<Integer> userType) {
    this.itemId = itemId;
    this.userType = userType;
  }

  @NonNull
  @Override
  public VipPriceDialogItemViewHolder create(@NonNull ViewGroup parent) {
    // Both providers are read again on every create, so each holder gets their values at that
    // moment.
    return new VipPriceDialogItemViewHolder(Inflation.inflate(parent, R.layout.dialog_good_vip_price_item), itemId.get(), userType.get());
  }
}
