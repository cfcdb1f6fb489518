package com.github.alveren.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Responsible for creating view holder
 *
 * @param <ViewHolderT> view holder created by this
 */
public interface ViewHolderFactory<ViewHolderT extends RecyclerView.ViewHolder> {
  /**
   * Creates a view holder.
   *
   * @param parent parent view of the created view
   * @return view holder created by this
   */
  @NonNull
  ViewHolderT create(@NonNull ViewGroup parent);
}
