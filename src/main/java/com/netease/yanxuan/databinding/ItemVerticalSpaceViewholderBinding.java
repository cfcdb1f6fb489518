/*
 * Wraps the item_vertical_space_viewholder layout as a binding holding just its FrameLayout root,
 * since no child views are bound. inflate builds the root and hands it to bind, which checks it
 * and casts it.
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

public final class ItemVerticalSpaceViewholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemVerticalSpaceViewholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalSpaceViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalSpaceViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from that parent. The
    // later addView attaches it and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vertical_space_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalSpaceViewholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ItemVerticalSpaceViewholderBinding((FrameLayout) rootView);
  }
}
