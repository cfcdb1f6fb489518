/*
 * Wraps a divider layout that has no child views with ids, so the holder carries only its
 * LinearLayout root. bind does no child lookups. It checks the argument for null and casts it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ViewRecyclerviewItemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind creates instances, after its null check.
   */
  private ViewRecyclerviewItemDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ViewRecyclerviewItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent makes addView throw.
   */
  @NonNull
  public static ViewRecyclerviewItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping the layout root as the value given to bind.
    View root = inflater.inflate(R.layout.view_recyclerview_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewItemDividerBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this explicit check alone rejects a null root, naming
    // the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ViewRecyclerviewItemDividerBinding((LinearLayout) rootView);
  }
}
