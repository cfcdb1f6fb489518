/*
 * Builds a BrandIndexSelectorViewHolder for the given parent by inflating
 * R.layout.item_brand_index_selector against that parent and handing the inflated view to the
 * holder's constructor.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

public final class BrandIndexSelectorViewHolder_Factory implements ViewHolderFactory<BrandIndexSelectorViewHolder> {
  @NonNull
  @Override
  public BrandIndexSelectorViewHolder create(@NonNull ViewGroup parent) {
    return new BrandIndexSelectorViewHolder(Inflation.inflate(parent, R.layout.item_brand_index_selector));
  }
}
