/*
 * Builds a RecGoodHeaderViewHolder for a parent ViewGroup by inflating the search recommendation
 * header layout and handing its root view to the holder.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

public final class RecGoodHeaderViewHolder_Factory implements ViewHolderFactory<RecGoodHeaderViewHolder> {
  @Override
  @NonNull
  public RecGoodHeaderViewHolder create(@NonNull ViewGroup parent) {
    // The cast requires the layout's root view to be a TextView, otherwise create throws
    // ClassCastException.
    return new RecGoodHeaderViewHolder((android.widget.TextView) Inflation.inflate(parent, R.layout.layout_search_rec_good_header));
  }
}
