/*
 * Creates SearchTopicTwoGoodsHolder instances by inflating the two-goods topic layout into the
 * given parent and passing in an EventNotifier that the provider supplies.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class SearchTopicTwoGoodsHolder_Factory implements ViewHolderFactory<SearchTopicTwoGoodsHolder> {
  private final Provider<EventNotifier> listener;

  public SearchTopicTwoGoodsHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @Override
  @NonNull
  public SearchTopicTwoGoodsHolder create(@NonNull ViewGroup parent) {
    // The provider is asked once per create call, so each holder gets the listener the provider
    // returns at that moment.
    return new SearchTopicTwoGoodsHolder(Inflation.inflate(parent, R.layout.item_search_topic_two_goods), listener.get());
  }
}
