/*
 * Binds a layout whose only bound view is its LayawayLayout root. bind does no child lookups: it
 * casts the root and stores it as both rootView and layoutLayaway. inflate builds the tree from
 * R.layout.view_good_detail_layaway and attaches it to the parent only on request.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.LayawayLayout;

public final class ViewGoodDetailLayawayBinding implements ViewBinding {
  @NonNull
  private final LayawayLayout rootView;

  @NonNull
  public final LayawayLayout layoutLayaway;

  private ViewGoodDetailLayawayBinding(@NonNull LayawayLayout rootView,
      @NonNull LayawayLayout layoutLayaway) {
    this.rootView = rootView;
    this.layoutLayaway = layoutLayaway;
  }

  @Override
  @NonNull
  public LayawayLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailLayawayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailLayawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_good_detail_layaway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailLayawayBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so a null root is
    // rejected up front with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LayawayLayout makes this cast throw ClassCastException.
    LayawayLayout layoutLayaway = (LayawayLayout) rootView;

    return new ViewGoodDetailLayawayBinding((LayawayLayout) rootView, layoutLayaway);
  }
}
