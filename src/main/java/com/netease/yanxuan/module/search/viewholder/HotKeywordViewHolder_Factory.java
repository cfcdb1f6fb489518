/*
 * Builds a HotKeywordViewHolder for a parent view group by inflating item_hot_keyword. It reads
 * the from value, command executor and search history from their providers on each create call, so
 * every holder gets what the providers return at that moment.
 */
package com.netease.yanxuan.module.search.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.alveren.inject.viewholder.Inflation;
import com.github.alveren.viewholder.ViewHolderFactory;
import com.netease.yanxuan.R;

import app.search.di.CommandExecutor;

import javax.inject.Provider;

import search.SearchHistory;

public final class HotKeywordViewHolder_Factory implements ViewHolderFactory<HotKeywordViewHolder> {
  private final Provider<Integer> from;

  private final Provider<CommandExecutor> commandReceiver;

  private final Provider<SearchHistory> searchHistoryManager;

  public HotKeywordViewHolder_Factory(Provider<Integer> from,
                                      Provider<CommandExecutor> commandReceiver,
                                      Provider<SearchHistory> searchHistoryManager) {
    this.from = from;
    this.commandReceiver = commandReceiver;
    this.searchHistoryManager = searchHistoryManager;
  }

  @NonNull
  @Override
  public HotKeywordViewHolder create(@NonNull ViewGroup parent) {
    return new HotKeywordViewHolder(Inflation.inflate(parent,R.layout.item_hot_keyword),from.get(),commandReceiver.get(),searchHistoryManager.get());
  }
}
