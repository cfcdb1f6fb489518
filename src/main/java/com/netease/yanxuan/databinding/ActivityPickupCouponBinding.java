/*
 * Binds the activity_pickup_coupon layout, which has a LinearLayout root, to typed fields: a
 * refreshable list and a nested binding for an included add-button layout. Callers either inflate
 * the layout through inflate, which always ends in bind, or pass an already inflated view straight
 * to bind. bind looks the two views up in a fixed order. It then either builds the instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityPickupCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView pickUpCouponList;

  /**
   * Holds the binding object built from the included layout's root view, not the view itself, so
   * that layout's children are reached through it.
   */
  @NonNull
  public final ViewCommonAddButtonBinding pickupCouponAddNewLayoutBatchBind;

  private ActivityPickupCouponBinding(@NonNull LinearLayout rootView,
      @NonNull HTRefreshRecyclerView pickUpCouponList,
      @NonNull ViewCommonAddButtonBinding pickupCouponAddNewLayoutBatchBind) {
    this.rootView = rootView;
    this.pickUpCouponList = pickUpCouponList;
    this.pickupCouponAddNewLayoutBatchBind = pickupCouponAddNewLayoutBatchBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
   * itself. If attachToParent is true and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPickupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickup_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupCouponBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pick_up_coupon_list;
      HTRefreshRecyclerView pickUpCouponList = ViewBindings.findChildViewById(rootView, id);
      if (pickUpCouponList == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_add_new_layout_batch_bind;
      View pickupCouponAddNewLayoutBatchBind = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponAddNewLayoutBatchBind == null) {
        break missingId;
      }
      // The found view goes to ViewCommonAddButtonBinding.bind, and the constructor receives that
      // binding rather than the raw view.
      ViewCommonAddButtonBinding binding_pickupCouponAddNewLayoutBatchBind = ViewCommonAddButtonBinding.bind(pickupCouponAddNewLayoutBatchBind);

      return new ActivityPickupCouponBinding((LinearLayout) rootView, pickUpCouponList,
          binding_pickupCouponAddNewLayoutBatchBind);
    }
    // Example: if the list is found but the include is not, id still holds
    // R.id.pickup_coupon_add_new_layout_batch_bind. getResourceName turns it into a
    // package:type/entry string ending in id/pickup_coupon_add_new_layout_batch_bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
