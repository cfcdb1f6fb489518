/*
 * Binds the countdown layout whose root is a CountDownView to its day, hour, minute and second
 * TextViews and the hms_container LinearLayout. It is used standalone through inflate, and also by
 * ItemShoppingcartCommodityItemCountdownBinding, whose bind passes its countdown child here.
 * Lookups run in a fixed order, and the first missing id ends bind with an exception naming it.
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
import com.netease.yanxuan.module.shoppingcart.view.CountDownView;

public final class ItemShoppingcartCommodityItemCountdownViewBinding implements ViewBinding {
  /**
   * Typed as CountDownView, so getRoot gives callers the custom view without a cast.
   */
  @NonNull
  private final CountDownView rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout hmsContainer;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  private ItemShoppingcartCommodityItemCountdownViewBinding(@NonNull CountDownView rootView,
      @NonNull TextView day, @NonNull LinearLayout hmsContainer, @NonNull TextView hour,
      @NonNull TextView minute, @NonNull TextView second) {
    this.rootView = rootView;
    this.day = day;
    this.hmsContainer = hmsContainer;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public CountDownView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartCommodityItemCountdownViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartCommodityItemCountdownViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can still supply layout params; attaching happens below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_shoppingcart_commodity_item_countdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartCommodityItemCountdownViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if day and hms_container exist but hour does not, the break leaves id at
    // R.id.hour and the message names it. When this bind is called from the countdown item
    // binding, the same exception propagates out of that bind too.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hms_container;
      LinearLayout hmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hmsContainer == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The root must be a CountDownView. A root of another class throws ClassCastException here
      // rather than the missing-id exception, even when all five children were found.
      return new ItemShoppingcartCommodityItemCountdownViewBinding((CountDownView) rootView, day,
          hmsContainer, hour, minute, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
