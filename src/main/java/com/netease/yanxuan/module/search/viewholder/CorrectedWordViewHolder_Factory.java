/*
 * Builds CorrectedWordViewHolder rows by inflating the corrected-word layout into the container
 * and handing the view and a freshly requested EventNotifier to the holder.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class CorrectedWordViewHolder_Factory implements ViewHolderFactory<CorrectedWordViewHolder> {
  private final Provider<EventNotifier> listener;

  public CorrectedWordViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public CorrectedWordViewHolder create(@NonNull ViewGroup container) {
    return new CorrectedWordViewHolder(Inflation.inflate(container, R.layout.item_search_result_corrected_word), listener.get());
  }
}
