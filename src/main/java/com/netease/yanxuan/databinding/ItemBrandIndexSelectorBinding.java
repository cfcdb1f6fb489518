/*
 * Wraps a layout whose root is itself the selector view, so there are no child lookups. bind only
 * checks and casts the root, and both the root field and brandIndexSelectorContainer point at that
 * same SelectorsView object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selector.view.SelectorsView;

public final class ItemBrandIndexSelectorBinding implements ViewBinding {
  @NonNull
  private final SelectorsView rootView;

  @NonNull
  public final SelectorsView brandIndexSelectorContainer;

  private ItemBrandIndexSelectorBinding(@NonNull SelectorsView rootView,
      @NonNull SelectorsView brandIndexSelectorContainer) {
    this.rootView = rootView;
    this.brandIndexSelectorContainer = brandIndexSelectorContainer;
  }

  @Override
  @NonNull
  public SelectorsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandIndexSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandIndexSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_brand_index_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandIndexSelectorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a named
    // exception for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a SelectorsView.
    SelectorsView brandIndexSelectorContainer = (SelectorsView) rootView;

    return new ItemBrandIndexSelectorBinding((SelectorsView) rootView,
        brandIndexSelectorContainer);
  }
}
