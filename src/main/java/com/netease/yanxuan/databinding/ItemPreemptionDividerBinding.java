/*
 * Wraps the root of the item_preemption_divider layout, which binds no child views, so the binding
 * only keeps the root and hands it back through getRoot. Either inflate overload builds the view
 * and passes it to bind, and bind can also wrap a view inflated elsewhere.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemPreemptionDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPreemptionDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreemptionDividerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root fails here with a named exception
    // instead of failing somewhere later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPreemptionDividerBinding(rootView);
  }

  @NonNull
  public static ItemPreemptionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreemptionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preemption_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
