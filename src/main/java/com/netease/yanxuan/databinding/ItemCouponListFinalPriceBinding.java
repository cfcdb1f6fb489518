/*
 * Binds item_coupon_list_final_price, a LinearLayout root holding three TextViews under the ids
 * prefix, price and suffix, so callers can set each piece of text directly. inflate builds the
 * view tree and passes it to bind. bind checks the ids in that order and creates the binding only
 * when all three are present.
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

public final class ItemCouponListFinalPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView suffix;

  private ItemCouponListFinalPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView prefix,
      @NonNull TextView price, @NonNull TextView suffix) {
    this.rootView = rootView;
    this.prefix = prefix;
    this.price = price;
    this.suffix = suffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListFinalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListFinalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added when requested, so the parent's layout
    // params apply; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_coupon_list_final_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListFinalPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If price is missing, the prefix that was already found is discarded and id holds R.id.price,
    // so the message names ":id/price".
    missingId: {
      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCouponListFinalPriceBinding((LinearLayout) rootView, prefix, price, suffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
