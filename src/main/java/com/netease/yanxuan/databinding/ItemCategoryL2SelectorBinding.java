/*
 * Binds a layout whose root view is itself a SelectorsView and needs no child lookups. The binding
 * therefore holds the same view twice, once as root and once as the named container field.
 * Inflation reaches bind in the same way as an existing view does.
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

public final class ItemCategoryL2SelectorBinding implements ViewBinding {
  @NonNull
  private final SelectorsView rootView;

  @NonNull
  public final SelectorsView recommendGoodsSelectorContainer;

  private ItemCategoryL2SelectorBinding(@NonNull SelectorsView rootView,
      @NonNull SelectorsView recommendGoodsSelectorContainer) {
    this.rootView = rootView;
    this.recommendGoodsSelectorContainer = recommendGoodsSelectorContainer;
  }

  @Override
  @NonNull
  public SelectorsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL2SelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL2SelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent only for layout params and not attached, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_category_l2_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL2SelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, and the cast throws ClassCastException if the root is some
    // other view type.
    SelectorsView recommendGoodsSelectorContainer = (SelectorsView) rootView;

    return new ItemCategoryL2SelectorBinding((SelectorsView) rootView, recommendGoodsSelectorContainer);
  }
}
