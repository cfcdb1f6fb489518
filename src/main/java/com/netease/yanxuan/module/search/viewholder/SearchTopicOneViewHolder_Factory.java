/*
 * Creates SearchTopicOneViewHolder instances by inflating item_search_topic_one_photo into the
 * parent and handing each a notifier obtained from the stored provider.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class SearchTopicOneViewHolder_Factory implements ViewHolderFactory<SearchTopicOneViewHolder> {
  private final Provider<EventNotifier> listener;

  public SearchTopicOneViewHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public SearchTopicOneViewHolder create(@NonNull ViewGroup parent) {
    // listener.get() runs once per created holder, and the holder keeps that notifier for its
    // whole life.
    return new SearchTopicOneViewHolder(Inflation.inflate(parent, R.layout.item_search_topic_one_photo), listener.get());
  }
}
