/*
 * Wraps a layout whose root is the virtual group list view itself. bind performs no id lookups,
 * only a null check and a cast, so layoutVirtualView and getRoot return one shared
 * VirtualGroupListView instance.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.category.viewholder.virtualgroup.VirtualGroupListView;

public final class ItemCategoryL2NewVirtualGroupTabViewBinding implements ViewBinding {
  @NonNull
  private final VirtualGroupListView rootView;

  @NonNull
  public final VirtualGroupListView layoutVirtualView;

  private ItemCategoryL2NewVirtualGroupTabViewBinding(@NonNull VirtualGroupListView rootView,
      @NonNull VirtualGroupListView layoutVirtualView) {
    this.rootView = rootView;
    this.layoutVirtualView = layoutVirtualView;
  }

  @Override
  @NonNull
  public VirtualGroupListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL2NewVirtualGroupTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL2NewVirtualGroupTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it while leaving attachment to
    // the flag. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_category_l2_new_virtual_group_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL2NewVirtualGroupTabViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a VirtualGroupListView makes this cast throw ClassCastException.
    VirtualGroupListView layoutVirtualView = (VirtualGroupListView) rootView;

    return new ItemCategoryL2NewVirtualGroupTabViewBinding((VirtualGroupListView) rootView,
        layoutVirtualView);
  }
}
