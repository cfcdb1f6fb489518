/*
 * Binds item_dynamic_trans_space, whose root view is itself the view exposed as space. No child
 * lookup is done, so bind fails only on a null root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemDynamicTransSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View space;

  private ItemDynamicTransSpaceBinding(@NonNull View rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTransSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTransSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the detached view is then added to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.item_dynamic_trans_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTransSpaceBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time. This explicit test makes a null root throw with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the space view, so the same object fills both fields. Changing space's size or
    // visibility therefore changes the root returned by getRoot.
    View space = rootView;

    return new ItemDynamicTransSpaceBinding(rootView, space);
  }
}
