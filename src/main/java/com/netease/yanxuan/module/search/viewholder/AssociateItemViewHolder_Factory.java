/*
 * Creates AssociateItemViewHolder instances by inflating item_associate_item and resolving the
 * source code, CommandExecutor and SearchHistory from providers on each call.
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

public final class AssociateItemViewHolder_Factory implements ViewHolderFactory<AssociateItemViewHolder> {
  /**
   * Unboxed when passed to the holder constructor, so the provider must not yield null.
   */
  private final Provider<Integer> from;

  private final Provider<CommandExecutor> commandReceiver;

  private final Provider<SearchHistory> searchHistoryManager;

  public AssociateItemViewHolder_Factory(Provider<Integer> from,
                                         Provider<CommandExecutor> commandReceiver,
                                         Provider<SearchHistory> searchHistoryManager) {
    this.from = from;
    this.commandReceiver = commandReceiver;
    this.searchHistoryManager = searchHistoryManager;
  }

  @Override
  @NonNull
  public AssociateItemViewHolder create(@NonNull ViewGroup parent) {
    // All three providers are queried per holder, so each row gets the values they supply when it
    // is created.
    return new AssociateItemViewHolder(Inflation.inflate(parent, R.layout.item_associate_item), from.get(), commandReceiver.get(), searchHistoryManager.get());
  }
}
