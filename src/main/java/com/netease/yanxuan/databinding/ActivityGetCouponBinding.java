/*
 * Gives typed access to the activity_get_coupon layout: a FrameLayout root holding a container
 * FrameLayout, a close icon, a LinearLayout, a coupon RecyclerView and two views exposed only as
 * plain View. inflate always routes through bind, which resolves all six children by id. bind
 * stops at the first absent one and throws with its resource name. A returned binding therefore
 * always has every field non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ActivityGetCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerGetCoupon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGetCoupon;

  /**
   * Typed only as View, so only View methods are reachable without a cast; the same holds for
   * viewOuterGetCoupon.
   */
  @NonNull
  public final View llRootGetCoupon;

  @NonNull
  public final RecyclerView rvGetCoupon;

  @NonNull
  public final View viewOuterGetCoupon;

  private ActivityGetCouponBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerGetCoupon, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGetCoupon, @NonNull View llRootGetCoupon,
      @NonNull RecyclerView rvGetCoupon, @NonNull View viewOuterGetCoupon) {
    this.rootView = rootView;
    this.flContainerGetCoupon = flContainerGetCoupon;
    this.ivClose = ivClose;
    this.llGetCoupon = llGetCoupon;
    this.llRootGetCoupon = llRootGetCoupon;
    this.rvGetCoupon = rvGetCoupon;
    this.viewOuterGetCoupon = viewOuterGetCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout comes back detached and without parent layout params; adding getRoot to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_get_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCouponBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every check breaks to the shared throw after the block, so id must be assigned before each
    // lookup for the message to name the right view.
    missingId: {
      id = R.id.fl_container_get_coupon;
      FrameLayout flContainerGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flContainerGetCoupon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_get_coupon;
      LinearLayout llGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llGetCoupon == null) {
        break missingId;
      }

      id = R.id.ll_root_get_coupon;
      // Declared as View, so any view class with this id satisfies the lookup.
      View llRootGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llRootGetCoupon == null) {
        break missingId;
      }

      id = R.id.rv_get_coupon;
      RecyclerView rvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvGetCoupon == null) {
        break missingId;
      }

      id = R.id.view_outer_get_coupon;
      View viewOuterGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewOuterGetCoupon == null) {
        break missingId;
      }

      // Reached only when all six children were found. The FrameLayout cast throws if the layout's
      // root has another type.
      return new ActivityGetCouponBinding((FrameLayout) rootView, flContainerGetCoupon, ivClose,
          llGetCoupon, llRootGetCoupon, rvGetCoupon, viewOuterGetCoupon);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
