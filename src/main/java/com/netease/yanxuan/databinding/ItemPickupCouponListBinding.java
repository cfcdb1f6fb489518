/*
 * Binds a pick-up coupon list entry with a FrameLayout root, a RelativeLayout container, a
 * selection marker, text fields for balance, card number, end time and two scope texts, and a
 * separator line. bind looks up eight children in order and stops at the first one missing,
 * throwing NullPointerException with that id's resource name. The root itself is also exposed as
 * pickupCouponRoot, so rootView and pickupCouponRoot refer to the same FrameLayout. Both inflate
 * overloads build the layout and delegate to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPickupCouponListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout allContainer;

  /**
   * Held as a plain View, so no more specific type is required of this child.
   */
  @NonNull
  public final View couponItemSelected;

  @NonNull
  public final TextView pickupCouponBalance;

  @NonNull
  public final TextView pickupCouponCardNum;

  @NonNull
  public final TextView pickupCouponEndTime;

  /**
   * Same object as rootView, exposed as its own field rather than found as a child.
   */
  @NonNull
  public final FrameLayout pickupCouponRoot;

  @NonNull
  public final TextView pickupCouponUsefulScope;

  @NonNull
  public final TextView pickupCouponUselessScope;

  @NonNull
  public final View separatorLine;

  private ItemPickupCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout allContainer, @NonNull View couponItemSelected,
      @NonNull TextView pickupCouponBalance, @NonNull TextView pickupCouponCardNum,
      @NonNull TextView pickupCouponEndTime, @NonNull FrameLayout pickupCouponRoot,
      @NonNull TextView pickupCouponUsefulScope, @NonNull TextView pickupCouponUselessScope,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.couponItemSelected = couponItemSelected;
    this.pickupCouponBalance = pickupCouponBalance;
    this.pickupCouponCardNum = pickupCouponCardNum;
    this.pickupCouponEndTime = pickupCouponEndTime;
    this.pickupCouponRoot = pickupCouponRoot;
    this.pickupCouponUsefulScope = pickupCouponUsefulScope;
    this.pickupCouponUselessScope = pickupCouponUselessScope;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupCouponListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed, for the message below.
    missingId: {
      id = R.id.all_container;
      RelativeLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.coupon_item_selected;
      View couponItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (couponItemSelected == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_balance;
      TextView pickupCouponBalance = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponBalance == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_card_num;
      TextView pickupCouponCardNum = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponCardNum == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_end_time;
      TextView pickupCouponEndTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponEndTime == null) {
        break missingId;
      }

      // The root itself is used for this field instead of a lookup. No id is set and there is no
      // null check, since nothing can be missing here; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout pickupCouponRoot = (FrameLayout) rootView;

      id = R.id.pickup_coupon_useful_scope;
      TextView pickupCouponUsefulScope = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponUsefulScope == null) {
        break missingId;
      }

      id = R.id.pickup_coupon_useless_scope;
      TextView pickupCouponUselessScope = ViewBindings.findChildViewById(rootView, id);
      if (pickupCouponUselessScope == null) {
        break missingId;
      }

      // This is the eighth and last lookup. If only this view is absent, the seven before it
      // succeed and the message names the separator id.
      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object passed as pickupCouponRoot.
      return new ItemPickupCouponListBinding((FrameLayout) rootView, allContainer,
          couponItemSelected, pickupCouponBalance, pickupCouponCardNum, pickupCouponEndTime,
          pickupCouponRoot, pickupCouponUsefulScope, pickupCouponUselessScope, separatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPickupCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_pickup_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
