/*
 * Binds the gift card info item: five TextViews for balance, serial number, status, type and type
 * description under a FrameLayout root. inflate creates R.layout.item_gift_cards_info and passes
 * the root to bind. bind looks up each text view in a fixed order and constructs the holder only
 * after all five are found. The first missing one aborts with a NullPointerException carrying its
 * resource name.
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

public final class ItemGiftCardsInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView giftCardsBalance;

  @NonNull
  public final TextView giftCardsSerialNumber;

  @NonNull
  public final TextView giftCardsStatus;

  @NonNull
  public final TextView giftCardsType;

  @NonNull
  public final TextView giftCardsTypeDesc;

  /**
   * The constructor is private and only bind calls it, after every lookup succeeded, so no field
   * is ever null.
   */
  private ItemGiftCardsInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView giftCardsBalance, @NonNull TextView giftCardsSerialNumber,
      @NonNull TextView giftCardsStatus, @NonNull TextView giftCardsType,
      @NonNull TextView giftCardsTypeDesc) {
    this.rootView = rootView;
    this.giftCardsBalance = giftCardsBalance;
    this.giftCardsSerialNumber = giftCardsSerialNumber;
    this.giftCardsStatus = giftCardsStatus;
    this.giftCardsType = giftCardsType;
    this.giftCardsTypeDesc = giftCardsTypeDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but not attached, so that the item
    // root is what bind receives.
    View root = inflater.inflate(R.layout.item_gift_cards_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardsInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always reports the view that was just searched
    // for.
    missingId: {
      id = R.id.gift_cards_balance;
      TextView giftCardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsBalance == null) {
        break missingId;
      }

      // The ID name here mixes case (gift_cards_serialNumber), and it must match the layout
      // exactly or the lookup returns null and bind throws.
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

      id = R.id.gift_cards_type;
      TextView giftCardsType = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsType == null) {
        break missingId;
      }

      id = R.id.gift_cards_type_desc;
      TextView giftCardsTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsTypeDesc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root element in the layout throws
      // ClassCastException here.
      return new ItemGiftCardsInfoBinding((FrameLayout) rootView, giftCardsBalance,
          giftCardsSerialNumber, giftCardsStatus, giftCardsType, giftCardsTypeDesc);
    }
    // For example, if gift_cards_status is absent, balance and serial number bind, the third
    // lookup breaks, and the exception names gift_cards_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
