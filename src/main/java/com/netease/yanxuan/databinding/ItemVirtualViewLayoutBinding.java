/*
 * Wraps item_virtual_view_layout, whose FrameLayout root is the only bound view and is exposed
 * both through getRoot and as layoutVirtualView. bind makes no child lookups, so it fails only on
 * a null root or a root that is not a FrameLayout.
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

public final class ItemVirtualViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutVirtualView;

  private ItemVirtualViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutVirtualView) {
    this.rootView = rootView;
    this.layoutVirtualView = layoutVirtualView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and addView attaches afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_virtual_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object; the cast throws ClassCastException when the root is
    // not a FrameLayout.
    FrameLayout layoutVirtualView = (FrameLayout) rootView;

    return new ItemVirtualViewLayoutBinding((FrameLayout) rootView, layoutVirtualView);
  }
}
