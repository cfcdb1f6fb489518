/*
 * Wraps a layout made of a single YXBlankView that is its own root. bind only null-checks and
 * casts the given view, so categoryBlankView and getRoot refer to the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXBlankView;

public final class ItemCategoryL2NewBlankViewBinding implements ViewBinding {
  @NonNull
  private final YXBlankView rootView;

  @NonNull
  public final YXBlankView categoryBlankView;

  private ItemCategoryL2NewBlankViewBinding(@NonNull YXBlankView rootView,
      @NonNull YXBlankView categoryBlankView) {
    this.rootView = rootView;
    this.categoryBlankView = categoryBlankView;
  }

  @Override
  @NonNull
  public YXBlankView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL2NewBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL2NewBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching follows only attachToParent. If that flag is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_category_l2_new_blank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL2NewBlankViewBinding bind(@NonNull View rootView) {
    // Guards against null explicitly because @NonNull is only a compile-time hint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a YXBlankView.
    YXBlankView categoryBlankView = (YXBlankView) rootView;

    return new ItemCategoryL2NewBlankViewBinding((YXBlankView) rootView, categoryBlankView);
  }
}
