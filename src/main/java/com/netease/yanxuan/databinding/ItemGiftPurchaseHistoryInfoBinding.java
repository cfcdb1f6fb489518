/*
 * Binds the seven text views of a gift card history entry to typed fields. The inflate overloads
 * create the layout and pass its root to bind, which looks up each view by id in declaration
 * order. If any view is absent, it throws with the name of the first missing id; otherwise it
 * builds a binding whose fields are all non-null. The fields are final and set once.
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

/**
 * Instances come only from bind, so every field of a returned binding points to a view that was
 * found.
 */
public final class ItemGiftPurchaseHistoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftCardsBalance;

  @NonNull
  public final TextView giftCardsBalanceTitle;

  @NonNull
  public final TextView giftCardsChange;

  @NonNull
  public final TextView giftCardsChangeTitle;

  @NonNull
  public final TextView giftCardsHistoryTime;

  @NonNull
  public final TextView giftCardsOrderId;

  @NonNull
  public final TextView giftCardsSerialNumber;

  /**
   * Only bind calls this, after all seven lookups succeed; it just stores the references.
   */
  private ItemGiftPurchaseHistoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCardsBalance, @NonNull TextView giftCardsBalanceTitle,
      @NonNull TextView giftCardsChange, @NonNull TextView giftCardsChangeTitle,
      @NonNull TextView giftCardsHistoryTime, @NonNull TextView giftCardsOrderId,
      @NonNull TextView giftCardsSerialNumber) {
    this.rootView = rootView;
    this.giftCardsBalance = giftCardsBalance;
    this.giftCardsBalanceTitle = giftCardsBalanceTitle;
    this.giftCardsChange = giftCardsChange;
    this.giftCardsChangeTitle = giftCardsChangeTitle;
    this.giftCardsHistoryTime = giftCardsHistoryTime;
    this.giftCardsOrderId = giftCardsOrderId;
    this.giftCardsSerialNumber = giftCardsSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPurchaseHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPurchaseHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root; attaching, if asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_purchase_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPurchaseHistoryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.gift_cards_balance;
      TextView giftCardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBalance == null) {
        break missingId;
      }

      id = R.id.gift_cards_balance_title;
      TextView giftCardsBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBalanceTitle == null) {
        break missingId;
      }

      id = R.id.gift_cards_change;
      TextView giftCardsChange = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsChange == null) {
        break missingId;
      }

      id = R.id.gift_cards_change_title;
      TextView giftCardsChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsChangeTitle == null) {
        break missingId;
      }

      id = R.id.gift_cards_history_time;
      TextView giftCardsHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsHistoryTime == null) {
        break missingId;
      }

      id = R.id.gift_cards_orderId;
      TextView giftCardsOrderId = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsOrderId == null) {
        break missingId;
      }

      id = R.id.gift_cards_serialNumber;
      TextView giftCardsSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsSerialNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all
      // seven children were found.
      return new ItemGiftPurchaseHistoryInfoBinding((LinearLayout) rootView, giftCardsBalance,
          giftCardsBalanceTitle, giftCardsChange, giftCardsChangeTitle, giftCardsHistoryTime,
          giftCardsOrderId, giftCardsSerialNumber);
    }
    // Resolves the failing id to its "package:id/entry" name for the message; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
