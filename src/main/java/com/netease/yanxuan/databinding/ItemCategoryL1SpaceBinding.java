/*
 * Wraps the item_category_l1_space layout, whose only bound view is its FrameLayout root. bind
 * does no lookups; it checks for null and exposes the root twice, as getRoot() and as
 * flCategorySpace.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemCategoryL1SpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCategorySpace;

  private ItemCategoryL1SpaceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCategorySpace) {
    this.rootView = rootView;
    this.flCategorySpace = flCategorySpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL1SpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL1SpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent used only for layout params, then added when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_l1_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL1SpaceBinding bind(@NonNull View rootView) {
    // Gives a null root a named NullPointerException before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flCategorySpace and the root are the same object, so changes made through either affect one
    // view.
    FrameLayout flCategorySpace = (FrameLayout) rootView;

    return new ItemCategoryL1SpaceBinding((FrameLayout) rootView, flCategorySpace);
  }
}
