/*
 * Binds the activity_pickup_coupon_list layout, which has a FrameLayout root, to a blank-state
 * view and a refreshable list. Both inflate overloads end in bind. bind finds each required view
 * by id, then either builds the instance or throws a NullPointerException naming the first missing
 * id. The fields are set once and never change.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXBlankView;

public final class ActivityPickupCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YXBlankView noCouponView;

  @NonNull
  public final HTRefreshRecyclerView pickupCouponList;

  private ActivityPickupCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull YXBlankView noCouponView, @NonNull HTRefreshRecyclerView pickupCouponList) {
    this.rootView = rootView;
    this.noCouponView = noCouponView;
    this.pickupCouponList = pickupCouponList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only provides layout params here. The add happens on the next line,
    // so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_pickup_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupCouponListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // no_coupon_view is checked first, so if both views are absent the message names
      // no_coupon_view.
      id = R.id.no_coupon_view;
      YXBlankView noCouponView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponView == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_list;
      HTRefreshRecyclerView pickupCouponList = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new ActivityPickupCouponListBinding((FrameLayout) rootView, noCouponView,
          pickupCouponList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
