/*
 * Creates SearchTopicFourGoodsHolder instances by inflating item_search_topic_four_goods into the
 * parent, giving each holder a notifier fetched from the stored provider at creation time.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import events.EventNotifier;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import javax.inject.Provider;

public final class SearchTopicFourGoodsHolder_Factory implements ViewHolderFactory<SearchTopicFourGoodsHolder> {
  private final Provider<EventNotifier> listener;

  public SearchTopicFourGoodsHolder_Factory(Provider<EventNotifier> listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public SearchTopicFourGoodsHolder create(@NonNull ViewGroup parent) {
    // The holder's constructor finds this layout's views by id and resizes them.
    return new SearchTopicFourGoodsHolder(Inflation.inflate(parent, R.layout.item_search_topic_four_goods), listener.get());
  }
}
