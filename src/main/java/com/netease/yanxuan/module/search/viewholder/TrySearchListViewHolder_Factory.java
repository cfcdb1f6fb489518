/*
 * Creates TrySearchListViewHolder instances by inflating the list layout into the given parent and
 * passing in a SearchTracker and an EventNotifier from their providers.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.search.track.SearchTracker;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class TrySearchListViewHolder_Factory implements ViewHolderFactory<TrySearchListViewHolder> {
  /**
   * Held as a provider and resolved only in create, so a tracker is fetched when a holder is built
   * and not earlier.
   */
  private final Provider<SearchTracker> statistics;

  private final Provider<EventNotifier> listener;

  public TrySearchListViewHolder_Factory(Provider<SearchTracker> statistics,
      Provider<EventNotifier> listener) {
    this.statistics = statistics;
    this.listener = listener;
  }

  @Override
  @NonNull
  public TrySearchListViewHolder create(@NonNull ViewGroup parent) {
    // Both providers are read on every create call, so each list holder receives the tracker and
    // notifier the providers return at that moment.
    return new TrySearchListViewHolder(Inflation.inflate(parent, R.layout.view_try_search_list_layout), statistics.get(), listener.get());
  }
}
