/*
 * Binds the horizontal-divider layout, whose root view is itself exposed again as space; inflate
 * passes the inflated root to bind, which only rejects null and looks up no children.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemCommonHorizonDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as the root, because bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final View space;

  private ItemCommonHorizonDividerBinding(@NonNull View rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonHorizonDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonHorizonDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root itself; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_common_horizon_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonHorizonDividerBinding bind(@NonNull View rootView) {
    // No lookup or cast would otherwise touch rootView, so without this check a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is typed as plain View, so no cast is needed and a root of any view class is
    // accepted.
    View space = rootView;

    return new ItemCommonHorizonDividerBinding(rootView, space);
  }
}
