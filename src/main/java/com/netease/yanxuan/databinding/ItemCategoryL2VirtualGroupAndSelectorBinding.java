/*
 * Wraps the views of the item_category_l2_virtual_group_and_selector layout: a LinearLayout root
 * holding an expand-button FrameLayout, a VirtualGroupListView and a SelectorsView. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or pass
 * an already inflated root straight to bind. bind looks up each child by ID and builds the binding
 * only when all three are found, so every instance holds non-null references in its public fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.category.viewholder.virtualgroup.VirtualGroupListView;
import com.netease.yanxuan.module.selector.view.SelectorsView;

public final class ItemCategoryL2VirtualGroupAndSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonVirtualViewExpand;

  @NonNull
  public final VirtualGroupListView layoutVirtualView;

  @NonNull
  public final SelectorsView recommendGoodsSelectorContainer;

  private ItemCategoryL2VirtualGroupAndSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonVirtualViewExpand, @NonNull VirtualGroupListView layoutVirtualView,
      @NonNull SelectorsView recommendGoodsSelectorContainer) {
    this.rootView = rootView;
    this.buttonVirtualViewExpand = buttonVirtualViewExpand;
    this.layoutVirtualView = layoutVirtualView;
    this.recommendGoodsSelectorContainer = recommendGoodsSelectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL2VirtualGroupAndSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters and the
   * inflated root, not the parent, is returned and bound; attaching is done separately afterwards.
   */
  @NonNull
  public static ItemCategoryL2VirtualGroupAndSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_l2_virtual_group_and_selector, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL2VirtualGroupAndSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves id
    // holding the first ID not found; the views are checked in field order.
    missingId: {
      id = R.id.button_virtual_view_expand;
      FrameLayout buttonVirtualViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonVirtualViewExpand == null) {
        break missingId;
      }

      id = R.id.layout_virtual_view;
      VirtualGroupListView layoutVirtualView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVirtualView == null) {
        break missingId;
      }

      id = R.id.recommend_goods_selector_container;
      SelectorsView recommendGoodsSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsSelectorContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemCategoryL2VirtualGroupAndSelectorBinding((LinearLayout) rootView,
          buttonVirtualViewExpand, layoutVirtualView, recommendGoodsSelectorContainer);
    }
    // Turns the numeric ID into its resource name, so for a missing layout_virtual_view the
    // message names that ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
