/*
 * Creates HotCategoriesViewHolder rows by inflating the hot-categories layout and drawing the
 * history store, command executor and from value from their providers on each create call.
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

public final class HotCategoriesViewHolder_Factory implements ViewHolderFactory<HotCategoriesViewHolder> {
  private final Provider<SearchHistory> searchHistoryManager;

  private final Provider<CommandExecutor> commandReceiver;

  private final Provider<Integer> from;

  public HotCategoriesViewHolder_Factory(Provider<SearchHistory> searchHistoryManager,
      Provider<CommandExecutor> commandReceiver, Provider<Integer> from) {
    this.searchHistoryManager = searchHistoryManager;
    this.commandReceiver = commandReceiver;
    this.from = from;
  }

  /**
   * This factory's argument order, history store then executor then from, differs from the
   * history-record factory's. The order must follow the HotCategoriesViewHolder constructor
   * exactly.
   */
  @NonNull
  @Override
  public HotCategoriesViewHolder create(@NonNull ViewGroup container) {
    return new HotCategoriesViewHolder(Inflation.inflate(container, R.layout.item_hot_categories), searchHistoryManager.get(), commandReceiver.get(), from.get());
  }
}
