/*
 * Base RecyclerView holder that binds one data item; the payload overload ignores its payloads and
 * does a full bind unless a subclass overrides it.
 */
package com.github.alveren.registry;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BinderViewHolder<DataT> extends RecyclerView.ViewHolder {
  public BinderViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  public abstract void bind(DataT data);

  public void bind(DataT data, @NonNull List<Object> payloads) {
    bind(data);
  }
}
