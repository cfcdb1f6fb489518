/*
 * Binds the coupon list layout, an activation view, a refreshable coupon list, a confirm button
 * and a blank view, under a LinearLayout root. Both inflate overloads end in bind. bind resolves
 * the four children by id in that order and returns the filled binding, or throws an exception
 * that names the first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.view.YXBlankView;
import com.netease.yanxuan.module.coupon.view.CouponActiveView;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CouponActiveView couponActiveView;

  @NonNull
  public final HTRefreshRecyclerView couponListRv;

  @NonNull
  public final Button couponListSure;

  @NonNull
  public final YXBlankView noCouponView;

  private ActivityCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull CouponActiveView couponActiveView, @NonNull HTRefreshRecyclerView couponListRv,
      @NonNull Button couponListSure, @NonNull YXBlankView noCouponView) {
    this.rootView = rootView;
    this.couponActiveView = couponActiveView;
    this.couponListRv = couponListRv;
    this.couponListSure = couponListSure;
    this.noCouponView = noCouponView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned for bind; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it still holds the id that failed, which the
    // error path below reads.
    int id;
    missingId: {
      id = R.id.coupon_active_view;
      CouponActiveView couponActiveView = ViewBindings.findChildViewById(rootView, id);
      if (couponActiveView == null) {
        break missingId;
      }

      id = R.id.coupon_list_rv;
      HTRefreshRecyclerView couponListRv = ViewBindings.findChildViewById(rootView, id);
      if (couponListRv == null) {
        break missingId;
      }

      id = R.id.coupon_list_sure;
      Button couponListSure = ViewBindings.findChildViewById(rootView, id);
      if (couponListSure == null) {
        break missingId;
      }

      id = R.id.no_coupon_view;
      YXBlankView noCouponView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponView == null) {
        break missingId;
      }

      // Only reached when none of the four lookups returned null; the cast requires the layout
      // root to be a LinearLayout.
      return new ActivityCouponListBinding((LinearLayout) rootView, couponActiveView, couponListRv,
          couponListSure, noCouponView);
    }
    // The resource name, rather than the raw int, is put in the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
