/*
 * Binds item_default_margin_9dp, a layout whose root has no children referenced by ID, so the
 * binding only exposes that root through getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemDefaultMargin9dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDefaultMargin9dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultMargin9dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultMargin9dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added explicitly when attachToParent is true. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_default_margin_9dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultMargin9dpBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. This check turns a null root into a NullPointerException
    // with the message rootView when bind runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDefaultMargin9dpBinding(rootView);
  }
}
