/*
 * Binds the share-coupon item layout, whose root view is a Fresco SimpleDraweeView exposed as
 * ivShareCoupon. Callers either inflate a new instance, optionally attaching it to a parent, or
 * wrap an existing view through bind. Both paths end in the same cast.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemShoppingCartShareCouponBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivShareCoupon;

  private ItemShoppingCartShareCouponBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivShareCoupon) {
    this.rootView = rootView;
    this.ivShareCoupon = ivShareCoupon;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartShareCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartShareCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_cart_share_coupon, parent, false);
    // The root is added only after inflation, so it is created with the parent's layout params
    // whatever the value of attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartShareCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no child lookup happens. A root that is not a SimpleDraweeView
    // throws ClassCastException here.
    SimpleDraweeView ivShareCoupon = (SimpleDraweeView) rootView;

    return new ItemShoppingCartShareCouponBinding((SimpleDraweeView) rootView, ivShareCoupon);
  }
}
