/*
 * ListAdapter that holds its items through submitted lists and DiffUtil, and hands view types,
 * holder creation and binding to the ResultAdapterConfig in delegate.
 */
package com.github.alveren.registry;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import registry.ResultAdapterConfig;
import registry.ResultItemViewHolder;

import java.util.List;

public class RegistryListAdapter<ItemT extends ResultItemViewHolder>
    extends ListAdapter<ItemT, RecyclerView.ViewHolder> {
  /**
   * Not set by the constructor: it must be assigned before the RecyclerView asks for a view type,
   * a holder or a bind, or those calls fail with a NullPointerException.
   */
  public ResultAdapterConfig<ItemT> delegate;

  protected RegistryListAdapter() {
    super(new DiffUtil.ItemCallback<ItemT>() {
      @Override
      public boolean areItemsTheSame(@NonNull ItemT oldItem, @NonNull ItemT newItem) {
        // Identity comparison: an equal but newly created item counts as a removal plus an
        // insertion rather than a change.
        return oldItem == newItem;
      }

      @Override
      public boolean areContentsTheSame(@NonNull ItemT oldItem, @NonNull ItemT newItem) {
        return oldItem.equals(newItem);
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    return delegate.getItemViewType(getItem(position));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    delegate.onBindViewHolder(holder, getItem(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return delegate.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    delegate.onBindViewHolder(holder, getItem(position), payloads);
  }
}
