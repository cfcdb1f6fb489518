/*
 * Wraps view_good_detail_rec, a layout whose root is a RecHotLayout with no child references, so
 * the binding holds only the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.RecHotLayout;

public final class ViewGoodDetailRecBinding implements ViewBinding {
  @NonNull
  private final RecHotLayout rootView;

  private ViewGoodDetailRecBinding(@NonNull RecHotLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecHotLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added only when attachToParent is true, which
    // then needs a parent.
    View root = inflater.inflate(R.layout.view_good_detail_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailRecBinding bind(@NonNull View rootView) {
    // The root is the only input, so this check gives a NullPointerException named rootView before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecHotLayout.
    return new ViewGoodDetailRecBinding((RecHotLayout) rootView);
  }
}
