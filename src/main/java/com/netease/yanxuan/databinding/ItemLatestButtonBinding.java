/*
 * Binds the item_latest_button layout, whose root LinearLayout is itself the only bound view. bind
 * does no child lookups, so it cannot fail with a missing-ID error. It only checks for null and
 * casts.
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

public final class ItemLatestButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTypeButtonRoot;

  private ItemLatestButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTypeButtonRoot) {
    this.rootView = rootView;
    this.llTypeButtonRoot = llTypeButtonRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_latest_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestButtonBinding bind(@NonNull View rootView) {
    // The check is made explicitly because the @NonNull annotation is not enforced at run time
    // against callers that pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llTypeButtonRoot is the same object as the root, so getRoot() and this field return one
    // view. A root of another type throws ClassCastException.
    LinearLayout llTypeButtonRoot = (LinearLayout) rootView;

    return new ItemLatestButtonBinding((LinearLayout) rootView, llTypeButtonRoot);
  }
}
