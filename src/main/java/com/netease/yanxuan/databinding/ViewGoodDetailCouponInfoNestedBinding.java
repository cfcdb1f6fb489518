/*
 * Binds a coupon bar whose root is a NestedCouponInfoBarLayout and keeps typed references to its
 * fetch-coupon TextView and its CouponLayout. Callers go through bind on an inflated root. It
 * casts the root, then looks up each child by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CouponLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.NestedCouponInfoBarLayout;

public final class ViewGoodDetailCouponInfoNestedBinding implements ViewBinding {
  @NonNull
  private final NestedCouponInfoBarLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root view in for both.
   */
  @NonNull
  public final NestedCouponInfoBarLayout couponInfoBar;

  @NonNull
  public final TextView fetchCouponButton;

  @NonNull
  public final CouponLayout rcvCoupon;

  private ViewGoodDetailCouponInfoNestedBinding(@NonNull NestedCouponInfoBarLayout rootView,
      @NonNull NestedCouponInfoBarLayout couponInfoBar, @NonNull TextView fetchCouponButton,
      @NonNull CouponLayout rcvCoupon) {
    this.rootView = rootView;
    this.couponInfoBar = couponInfoBar;
    this.fetchCouponButton = fetchCouponButton;
    this.rcvCoupon = rcvCoupon;
  }

  @Override
  public @NonNull View getRoot() {
    return getRootView();
  }

  @NonNull
  public NestedCouponInfoBarLayout getRootView() {
    return rootView;
  }


  @NonNull
  public static ViewGoodDetailCouponInfoNestedBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the root is not a NestedCouponInfoBarLayout, and it
    // happens before any child lookup.
    NestedCouponInfoBarLayout couponInfoBar = (NestedCouponInfoBarLayout) rootView;

    // id holds the id being tried, so after a break it names the child whose lookup returned null.
    int id;
    missingId: {
      id = R.id.fetch_coupon_button;
      TextView fetchCouponButton = rootView.findViewById(id);
      if (fetchCouponButton == null) {
        break missingId;
      }

      id = R.id.rcv_coupon;
      CouponLayout rcvCoupon = rootView.findViewById(id);
      if (rcvCoupon == null) {
        break missingId;
      }

      return new ViewGoodDetailCouponInfoNestedBinding((NestedCouponInfoBarLayout) rootView, couponInfoBar, fetchCouponButton,
          rcvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
