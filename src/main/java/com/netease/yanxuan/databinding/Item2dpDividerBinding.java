/*
 * Wraps a layout whose root view is itself the divider, so no child lookups are needed and both
 * fields refer to the same view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class Item2dpDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private Item2dpDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2dpDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2dpDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_2dp_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2dpDividerBinding bind(@NonNull View rootView) {
    // No findChildViewById call dereferences rootView here, so this check is what rejects a null
    // root; without it, a binding holding nulls would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root itself, so binding can never fail for a missing id.
    View divider = rootView;

    return new Item2dpDividerBinding(rootView, divider);
  }
}
