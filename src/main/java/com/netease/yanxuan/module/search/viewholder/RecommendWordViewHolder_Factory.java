/*
 * Builds a RecommendWordViewHolder for a parent view group by inflating
 * item_search_recommend_word. It reads the event listener from its provider on each create call,
 * so each holder gets the listener the provider returns at that time.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import events.EventNotifier;

import javax.inject.Provider;

public final class RecommendWordViewHolder_Factory implements ViewHolderFactory<RecommendWordViewHolder> {
  private final Provider<EventNotifier> listener;

  public RecommendWordViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecommendWordViewHolder create(@NonNull ViewGroup parent) {
    return new RecommendWordViewHolder(Inflation.inflate(parent,R.layout.item_search_recommend_word),listener.get());
  }
}
