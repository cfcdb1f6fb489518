/*
 * Adapter whose view types, holder creation and binding all go to a shared ResultAdapterConfig;
 * the subclass only maps a position to its item through getItemAt, which is called again for every
 * view-type lookup and every bind.
 */
package com.github.alveren.registry;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import registry.ResultAdapterConfig;
import registry.ResultItemViewHolder;

import java.util.List;

public abstract class RegistryAdapter<ItemT extends ResultItemViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final ResultAdapterConfig<ItemT> delegate;

  public RegistryAdapter(ResultAdapterConfig<ItemT> delegate) {
    this.delegate = delegate;
  }

  public abstract ItemT getItemAt(int position);

  @Override
  public int getItemViewType(int position) {
    return delegate.getItemViewType(getItemAt(position));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    delegate.onBindViewHolder(holder, getItemAt(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return delegate.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    // The payloads are handed to the config together with the item that getItemAt returns for this
    // position.
    delegate.onBindViewHolder(holder, getItemAt(position), payloads);
  }
}
