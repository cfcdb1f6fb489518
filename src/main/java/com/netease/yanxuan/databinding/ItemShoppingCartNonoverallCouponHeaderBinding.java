/*
 * Wraps the inflated coupon-header item layout, whose root is itself a TextView, so callers reach
 * it through a typed field instead of findViewById. Either inflate overload inflates the layout
 * and hands the root to bind, which casts it and builds the binding. bind can also be called on a
 * view that is already inflated.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemShoppingCartNonoverallCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGuideTips;

  private ItemShoppingCartNonoverallCouponHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvGuideTips) {
    this.rootView = rootView;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartNonoverallCouponHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartNonoverallCouponHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by hand
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shopping_cart_nonoverall_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartNonoverallCouponHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvGuideTips = (TextView) rootView;

    return new ItemShoppingCartNonoverallCouponHeaderBinding((TextView) rootView, tvGuideTips);
  }
}
