/*
 * Binds a two-text commodity row, holding an amount and a name, inside a LinearLayout root. The
 * inflate overloads create the layout and pass it to bind. bind resolves both texts by id and
 * either returns a complete binding or throws, so no instance ever holds a missing view.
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

public final class ItemOrderListCommodityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommodityAmount;

  @NonNull
  public final TextView tvCommodityName;

  private ItemOrderListCommodityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommodityAmount, @NonNull TextView tvCommodityName) {
    this.rootView = rootView;
    this.tvCommodityAmount = tvCommodityAmount;
    this.tvCommodityName = tvCommodityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListCommodityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListCommodityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list_commodity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListCommodityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Amount is looked up before name, so if both are missing the exception names
    // tv_commodity_amount, because the first failure ends the block.
    missingId: {
      id = R.id.tv_commodity_amount;
      TextView tvCommodityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityAmount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      return new ItemOrderListCommodityInfoBinding((LinearLayout) rootView, tvCommodityAmount,
          tvCommodityName);
    }
    // Runs only after a break; getResourceName turns the int id back into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
