/*
 * Builds SearchGoodViewHolder instances for a list adapter by inflating view_one_goods into the
 * parent and pairing that view with an EventNotifier drawn from the stored provider.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class SearchGoodViewHolder_Factory implements ViewHolderFactory<SearchGoodViewHolder> {
  private final Provider<EventNotifier> listener;

  public SearchGoodViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public SearchGoodViewHolder create(@NonNull ViewGroup parent) {
    // The provider is queried on every create(), so each holder receives whatever notifier the
    // provider yields at that moment.
    return new SearchGoodViewHolder(Inflation.inflate(parent, R.layout.view_one_goods), listener.get());
  }
}
