/*
 * Wraps a layout with no ID-bound children, so the binding holds only the root view, of whatever
 * View class the layout declares. bind accepts any non-null View with no cast and no lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

/**
 * ViewBinding implementation for R.layout.item_shopping_cart_coupon_footer
 */
public final class ItemShoppingCartCouponFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemShoppingCartCouponFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartCouponFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartCouponFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation; the addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_shopping_cart_coupon_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartCouponFooterBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored silently, because nothing else here
    // dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShoppingCartCouponFooterBinding(rootView);
  }
}
