/*
 * Wraps a layout whose root is a single TextView, exposing it both as the root and as tvGuideTips.
 * The inflate methods create the view and pass it to bind. bind checks for null and casts, without
 * any ID lookup.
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

/**
 * ViewBinding implementation for R.layout.item_shopping_cart_coupon_header
 */
public final class ItemShoppingCartCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same instance as rootView; bind passes the root for both fields.
   */
  @NonNull
  public final TextView tvGuideTips;

  private ItemShoppingCartCouponHeaderBinding(@NonNull TextView rootView,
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
  public static ItemShoppingCartCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams only; with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_shopping_cart_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartCouponHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    TextView tvGuideTips = (TextView) rootView;

    return new ItemShoppingCartCouponHeaderBinding((TextView) rootView, tvGuideTips);
  }
}
