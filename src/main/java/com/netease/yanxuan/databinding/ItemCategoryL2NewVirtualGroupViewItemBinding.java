/*
 * Binds a virtual group item layout whose FrameLayout root doubles as the layoutVirtualViewItem
 * field and holds one required text view. bind casts the root first, then looks up the text view
 * and throws with its resource name if it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCategoryL2NewVirtualGroupViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutVirtualViewItem;

  @NonNull
  public final TextView tvVirtualGroupItem;

  private ItemCategoryL2NewVirtualGroupViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutVirtualViewItem, @NonNull TextView tvVirtualGroupItem) {
    this.rootView = rootView;
    this.layoutVirtualViewItem = layoutVirtualViewItem;
    this.tvVirtualGroupItem = tvVirtualGroupItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL2NewVirtualGroupViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL2NewVirtualGroupViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_category_l2_new_virtual_group_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL2NewVirtualGroupViewItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when the text view exists.
    FrameLayout layoutVirtualViewItem = (FrameLayout) rootView;

    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.tv_virtual_group_item;
      // Searches the root's descendants only, so the root itself is never matched even if it
      // carried this id.
      TextView tvVirtualGroupItem = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualGroupItem == null) {
        break missingId;
      }

      // Passes the same object twice: once as the private root and once as layoutVirtualViewItem.
      return new ItemCategoryL2NewVirtualGroupViewItemBinding((FrameLayout) rootView,
          layoutVirtualViewItem, tvVirtualGroupItem);
    }
    // id can only hold tv_virtual_group_item here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
