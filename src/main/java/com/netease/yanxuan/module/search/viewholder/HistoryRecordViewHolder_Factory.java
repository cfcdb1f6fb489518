/*
 * Creates HistoryRecordViewHolder rows by inflating the history-record layout into the container.
 * Each create call pulls the from value, command executor and history store from their providers,
 * so every holder gets whatever the providers return at that moment.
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

public final class HistoryRecordViewHolder_Factory implements ViewHolderFactory<HistoryRecordViewHolder> {
  private final Provider<Integer> from;

  private final Provider<CommandExecutor> commandReceiver;

  private final Provider<SearchHistory> searchHistoryManager;

  public HistoryRecordViewHolder_Factory(Provider<Integer> from,
      Provider<CommandExecutor> commandReceiver, Provider<SearchHistory> searchHistoryManager) {
    this.from = from;
    this.commandReceiver = commandReceiver;
    this.searchHistoryManager = searchHistoryManager;
  }

  /**
   * The arguments follow the holder constructor's order: view, from, executor, history store. A
   * null from provider value would fail on unboxing into the int parameter.
   */
  @NonNull
  @Override
  public HistoryRecordViewHolder create(@NonNull ViewGroup container) {
    return new HistoryRecordViewHolder(Inflation.inflate(container, R.layout.item_history_record), from.get(), commandReceiver.get(), searchHistoryManager.get());
  }
}
