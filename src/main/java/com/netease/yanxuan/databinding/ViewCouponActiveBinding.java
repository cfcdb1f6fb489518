/*
 * Binds a RelativeLayout layout that holds an AutoSegEditText and a Button, exposed as
 * couponActiveCode and couponActiveExchange. Either inflate overload creates the root and
 * delegates to bind, which finds both children. If one is absent, bind fails with that id's
 * resource name; otherwise it wraps the root and children in a holder whose fields are final.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.AutoSegEditText;

public final class ViewCouponActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSegEditText couponActiveCode;

  @NonNull
  public final Button couponActiveExchange;

  private ViewCouponActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSegEditText couponActiveCode, @NonNull Button couponActiveExchange) {
    this.rootView = rootView;
    this.couponActiveCode = couponActiveCode;
    this.couponActiveExchange = couponActiveExchange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout itself, narrowing the View type that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewCouponActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coupon_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AutoSegEditText couponActiveCode = ViewBindings.findChildViewById(rootView, R.id.coupon_active_code);
      if (couponActiveCode == null) {
        id = R.id.coupon_active_code;
        break missingId;
      }

      // This lookup is reached only once couponActiveCode was found, so if both are absent the
      // message names coupon_active_code.
      Button couponActiveExchange = ViewBindings.findChildViewById(rootView, R.id.coupon_active_exchange);
      if (couponActiveExchange == null) {
        id = R.id.coupon_active_exchange;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any
      // holder is built.
      return new ViewCouponActiveBinding((RelativeLayout) rootView, couponActiveCode,
          couponActiveExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
