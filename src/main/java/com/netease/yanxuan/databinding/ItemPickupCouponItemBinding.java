/*
 * Binds a pick-up coupon card item: a FrameLayout root with a decoration view and five TextViews
 * for balance, serial number, status, description and a use action. inflate builds the layout and
 * passes its root to bind. bind resolves all six children in a fixed order and constructs the
 * holder only when every one is found. Callers then reach the views through the public final
 * fields, and getRoot returns the view to place in a parent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPickupCouponItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View decoration;

  @NonNull
  public final TextView giftCardsBalance;

  @NonNull
  public final TextView giftCardsSerialNumber;

  @NonNull
  public final TextView giftCardsStatus;

  @NonNull
  public final TextView pickUpDesc;

  @NonNull
  public final TextView toUse;

  private ItemPickupCouponItemBinding(@NonNull FrameLayout rootView, @NonNull View decoration,
      @NonNull TextView giftCardsBalance, @NonNull TextView giftCardsSerialNumber,
      @NonNull TextView giftCardsStatus, @NonNull TextView pickUpDesc, @NonNull TextView toUse) {
    this.rootView = rootView;
    this.decoration = decoration;
    this.giftCardsBalance = giftCardsBalance;
    this.giftCardsSerialNumber = giftCardsSerialNumber;
    this.giftCardsStatus = giftCardsStatus;
    this.pickUpDesc = pickUpDesc;
    this.toUse = toUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupCouponItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the first missing child.
    int id;
    missingId: {
      // Lookups run in this order. If two views are missing, for example balance and status, the
      // message names only the balance id, because the balance lookup comes first.
      id = R.id.decoration;
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.gift_cards_balance;
      TextView giftCardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBalance == null) {
        break missingId;
      }

      id = R.id.gift_cards_serialNumber;
      TextView giftCardsSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsSerialNumber == null) {
        break missingId;
      }

      id = R.id.gift_cards_status;
      TextView giftCardsStatus = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsStatus == null) {
        break missingId;
      }

      id = R.id.pick_up_desc;
      TextView pickUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDesc == null) {
        break missingId;
      }

      id = R.id.to_use;
      TextView toUse = ViewBindings.findChildViewById(rootView, id);
      if (toUse == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemPickupCouponItemBinding((FrameLayout) rootView, decoration, giftCardsBalance,
          giftCardsSerialNumber, giftCardsStatus, pickUpDesc, toUse);
    }
    // Only reached through a break; converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPickupCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is left to the addView call below.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_pickup_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
