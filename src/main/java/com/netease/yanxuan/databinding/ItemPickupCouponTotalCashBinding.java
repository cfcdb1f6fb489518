/*
 * Binds the pick-up coupon total cash header, a LinearLayout root holding a total remaining amount
 * text, a description text, a help icon, a record container and an account security text. Either
 * inflate overload or a direct call reaches bind. bind resolves the five children in order and
 * builds the holder only when each one is present. Otherwise it throws NullPointerException naming
 * the first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemPickupCouponTotalCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftCardsTotalRemainCashTv;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final ImageView pickUpHelp;

  /**
   * Bound as a LinearLayout container; its own children are not exposed by this holder.
   */
  @NonNull
  public final LinearLayout recordLook;

  @NonNull
  public final TextView tvGiftCards2AccountSecurity;

  private ItemPickupCouponTotalCashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCardsTotalRemainCashTv, @NonNull TextView giftDesc,
      @NonNull ImageView pickUpHelp, @NonNull LinearLayout recordLook,
      @NonNull TextView tvGiftCards2AccountSecurity) {
    this.rootView = rootView;
    this.giftCardsTotalRemainCashTv = giftCardsTotalRemainCashTv;
    this.giftDesc = giftDesc;
    this.pickUpHelp = pickUpHelp;
    this.recordLook = recordLook;
    this.tvGiftCards2AccountSecurity = tvGiftCards2AccountSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupCouponTotalCashBinding bind(@NonNull View rootView) {
    // id records the current lookup so that a break can report which child was missing.
    int id;
    missingId: {
      id = R.id.gift_cards_total_remain_cash_tv;
      TextView giftCardsTotalRemainCashTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsTotalRemainCashTv == null) {
        break missingId;
      }

      id = R.id.gift_desc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.pick_up_help;
      ImageView pickUpHelp = ViewBindings.findChildViewById(rootView, id);
      if (pickUpHelp == null) {
        break missingId;
      }

      id = R.id.record_look;
      // The result is assigned to LinearLayout, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
      LinearLayout recordLook = ViewBindings.findChildViewById(rootView, id);
      if (recordLook == null) {
        break missingId;
      }

      id = R.id.tv_gift_cards_2_account_security;
      TextView tvGiftCards2AccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCards2AccountSecurity == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemPickupCouponTotalCashBinding((LinearLayout) rootView,
          giftCardsTotalRemainCashTv, giftDesc, pickUpHelp, recordLook, tvGiftCards2AccountSecurity);
    }
    // getResourceName converts the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPickupCouponTotalCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupCouponTotalCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_pickup_coupon_total_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
