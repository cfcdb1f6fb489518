/*
 * Wraps the shoppingcart_goods_coupon_tag layout, whose root is a single TextView. The holder has
 * no child fields, and getRoot returns that TextView.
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

public final class ShoppingcartGoodsCouponTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ShoppingcartGoodsCouponTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartGoodsCouponTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartGoodsCouponTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoppingcart_goods_coupon_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartGoodsCouponTagBinding bind(@NonNull View rootView) {
    // bind looks up no ids. Its only failure paths are a null root, which throws with the message
    // "rootView", and a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root view is not a TextView.
    return new ShoppingcartGoodsCouponTagBinding((TextView) rootView);
  }
}
