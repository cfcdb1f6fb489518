/*
 * Creates BlankSuggestItemViewHolder rows by inflating the blank-suggestion term layout into the
 * given container and pairing the view with an EventNotifier.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class BlankSuggestItemViewHolder_Factory implements ViewHolderFactory<BlankSuggestItemViewHolder> {
  private final Provider<EventNotifier> listener;

  public BlankSuggestItemViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  /**
   * listener.get() runs on each create call rather than once in the constructor, so every holder
   * gets whatever the provider yields at that moment.
   */
  @NonNull
  @Override
  public BlankSuggestItemViewHolder create(@NonNull ViewGroup container) {
    return new BlankSuggestItemViewHolder(Inflation.inflate(container, R.layout.layout_search_result_blank_suggest_term_item), listener.get());
  }
}
