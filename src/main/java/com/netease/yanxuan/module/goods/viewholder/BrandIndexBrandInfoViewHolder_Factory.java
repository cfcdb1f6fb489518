/*
 * Builds a BrandIndexBrandInfoViewHolder for the given parent by inflating
 * R.layout.item_brand_info against that parent and passing the inflated view to the holder's
 * constructor.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

public final class BrandIndexBrandInfoViewHolder_Factory implements ViewHolderFactory<BrandIndexBrandInfoViewHolder> {
  @NonNull
  @Override
  public BrandIndexBrandInfoViewHolder create(@NonNull ViewGroup parent) {
    return new BrandIndexBrandInfoViewHolder(Inflation.inflate(parent, R.layout.item_brand_info));
  }
}
