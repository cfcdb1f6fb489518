/*
 * Binds the gift card total-cash item, a LinearLayout root with remaining-cash and description
 * texts, an account security text, and two LinearLayout groups named recordLook and useNowButton.
 * inflate builds R.layout.item_gift_cards_total_cash and hands the root to bind. bind looks up the
 * five children in order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemGiftCardsTotalCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftCardsTotalRemainCashTv;

  @NonNull
  public final TextView giftDesc;

  /**
   * Both recordLook and useNowButton are bound as LinearLayout, so any listener or styling a
   * caller applies goes on the whole group rather than on an inner text.
   */
  @NonNull
  public final LinearLayout recordLook;

  @NonNull
  public final TextView tvGiftCards2AccountSecurity;

  @NonNull
  public final LinearLayout useNowButton;

  private ItemGiftCardsTotalCashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCardsTotalRemainCashTv, @NonNull TextView giftDesc,
      @NonNull LinearLayout recordLook, @NonNull TextView tvGiftCards2AccountSecurity,
      @NonNull LinearLayout useNowButton) {
    this.rootView = rootView;
    this.giftCardsTotalRemainCashTv = giftCardsTotalRemainCashTv;
    this.giftDesc = giftDesc;
    this.recordLook = recordLook;
    this.tvGiftCards2AccountSecurity = tvGiftCards2AccountSecurity;
    this.useNowButton = useNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardsTotalCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardsTotalCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps the returned root the item layout;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_gift_cards_total_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardsTotalCashBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break carries the exact view that was missing to the throw
    // below.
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

      id = R.id.record_look;
      LinearLayout recordLook = ViewBindings.findChildViewById(rootView, id);
      if (recordLook == null) {
        break missingId;
      }

      // The ID name contains a digit (tv_gift_cards_2_account_security); it is used exactly as
      // written and must match the layout.
      id = R.id.tv_gift_cards_2_account_security;
      TextView tvGiftCards2AccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCards2AccountSecurity == null) {
        break missingId;
      }

      id = R.id.use_now_button;
      LinearLayout useNowButton = ViewBindings.findChildViewById(rootView, id);
      if (useNowButton == null) {
        break missingId;
      }

      // All five children are non-null at this point; the root cast requires a LinearLayout root
      // element.
      return new ItemGiftCardsTotalCashBinding((LinearLayout) rootView, giftCardsTotalRemainCashTv,
          giftDesc, recordLook, tvGiftCards2AccountSecurity, useNowButton);
    }
    // For example, if record_look is absent, the first two lookups pass and the message names
    // record_look as the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
