/*
 * Binds the pick-up coupon list item, a FrameLayout root that wraps one PickupCouponView. bind
 * finds that view by id and returns the holder, or throws NullPointerException naming the missing
 * id. Both inflate overloads end in bind.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.view.PickupCouponView;

public final class ItemPickupCouponListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PickupCouponView pickUpCouponView;

  private ItemPickupCouponListItemBinding(@NonNull FrameLayout rootView,
      @NonNull PickupCouponView pickUpCouponView) {
    this.rootView = rootView;
    this.pickUpCouponView = pickUpCouponView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupCouponListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pick_up_coupon_view;
      // The generic lookup casts to the assignment type, so a view with this id that is not a
      // PickupCouponView throws ClassCastException here rather than returning null.
      PickupCouponView pickUpCouponView = ViewBindings.findChildViewById(rootView, id);
      if (pickUpCouponView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemPickupCouponListItemBinding((FrameLayout) rootView, pickUpCouponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPickupCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pickup_coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
