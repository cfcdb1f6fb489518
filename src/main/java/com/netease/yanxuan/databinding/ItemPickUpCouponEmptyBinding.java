/*
 * Binds the empty-state item for the pick-up coupon list, a FrameLayout root with a single tip
 * TextView. Both inflate overloads end in bind, which requires that tip view and throws
 * NullPointerException naming its resource when it is missing.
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

public final class ItemPickUpCouponEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView giftCardsNoneCardTipTv;

  private ItemPickUpCouponEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView giftCardsNoneCardTipTv) {
    this.rootView = rootView;
    this.giftCardsNoneCardTipTv = giftCardsNoneCardTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickUpCouponEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view below the root has this id, the break skips construction and falls through to
      // the exception, with id still set to this value.
      id = R.id.gift_cards_none_card_tip_tv;
      TextView giftCardsNoneCardTipTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsNoneCardTipTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemPickUpCouponEmptyBinding((FrameLayout) rootView, giftCardsNoneCardTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPickUpCouponEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickUpCouponEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is deferred. The one-argument
    // inflate passes a null parent and false.
    View root = inflater.inflate(R.layout.item_pick_up_coupon_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
