/*
 * Wraps the item_orderform_commodity_item layout and keeps typed references to its two required
 * child views. Both inflate overloads end in bind, which checks each id in a fixed order and
 * either builds the immutable binding or throws, naming the first id it could not find. The
 * divider child is handed to its own binding's bind, so this binding nests another.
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

import com.netease.yanxuan.R;

public final class ItemOrderformCommodityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commodityRealItem;

  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding dividerFull;

  private ItemOrderformCommodityItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commodityRealItem,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding dividerFull) {
    this.rootView = rootView;
    this.commodityRealItem = commodityRealItem;
    this.dividerFull = dividerFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderformCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderformCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching the
    // root; the attach below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_orderform_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderformCommodityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path with id still set to the failed lookup;
    // if commodity_real_item is found but divider_full is not, the message names divider_full.
    missingId: {
      id = R.id.commodity_real_item;
      LinearLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
        break missingId;
      }

      id = R.id.divider_full;
      View dividerFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerFull == null) {
        break missingId;
      }
      // A view missing inside the included divider throws from that nested bind, not from this
      // method.
      ViewHorizontalLine1pxBlackAlpha15Binding binding_dividerFull = ViewHorizontalLine1pxBlackAlpha15Binding.bind(dividerFull);

      return new ItemOrderformCommodityItemBinding((LinearLayout) rootView, commodityRealItem,
          binding_dividerFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
