/*
 * Creates SearchTopicThreeViewHolder instances by inflating item_search_topic_three_photos into
 * the parent and giving each holder the notifier the stored provider yields at that moment.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class SearchTopicThreeViewHolder_Factory implements ViewHolderFactory<SearchTopicThreeViewHolder> {
  private final Provider<EventNotifier> listener;

  public SearchTopicThreeViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public SearchTopicThreeViewHolder create(@NonNull ViewGroup parent) {
    // The holder's constructor finds the three photo views and the title by id in this layout and
    // attaches the click listener.
    return new SearchTopicThreeViewHolder(Inflation.inflate(parent, R.layout.item_search_topic_three_photos), listener.get());
  }
}
