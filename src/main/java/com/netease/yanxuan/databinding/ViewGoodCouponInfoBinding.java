/*
 * Binds the view_good_coupon_info layout, whose root is a CouponInfoBarLayout holding a
 * CouponLayout, and exposes both as typed fields. bind needs two things: the root must be a
 * CouponInfoBarLayout, and an rcv_coupon view must exist beneath it. If either is missing, it
 * throws instead of returning a partial binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CouponInfoBarLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CouponLayout;

public final class ViewGoodCouponInfoBinding implements ViewBinding {
  @NonNull
  private final CouponInfoBarLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for it.
   */
  @NonNull
  public final CouponInfoBarLayout flCouponInfo;

  @NonNull
  public final CouponLayout rcvCoupon;

  private ViewGoodCouponInfoBinding(@NonNull CouponInfoBarLayout rootView,
      @NonNull CouponInfoBarLayout flCouponInfo, @NonNull CouponLayout rcvCoupon) {
    this.rootView = rootView;
    this.flCouponInfo = flCouponInfo;
    this.rcvCoupon = rcvCoupon;
  }

  @Override
  @NonNull
  public CouponInfoBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_good_coupon_info, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodCouponInfoBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before rcv_coupon is checked. id is still unset at this point, which is fine because no
      // break comes before it is assigned.
      CouponInfoBarLayout flCouponInfo = (CouponInfoBarLayout) rootView;

      id = R.id.rcv_coupon;
      CouponLayout rcvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rcvCoupon == null) {
        break missingId;
      }

      return new ViewGoodCouponInfoBinding((CouponInfoBarLayout) rootView, flCouponInfo, rcvCoupon);
    }
    // Reached only when rcv_coupon is absent, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
