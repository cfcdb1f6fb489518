/*
 * Builds a SearchEmptyViewHolder for the view-holder registry by inflating the item_search_empty
 * layout into the given parent, which supplies the parameters for the inflated item view.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

public final class SearchEmptyViewHolder_Factory implements ViewHolderFactory<SearchEmptyViewHolder> {
  @NonNull
  @Override
  public SearchEmptyViewHolder create(@NonNull ViewGroup parent) {
    return new SearchEmptyViewHolder(Inflation.inflate(parent, R.layout.item_search_empty));
  }
}
