/*
 * Binds the three text views of a dialog list item, whose root is a LinearLayout, to typed fields
 * so callers skip repeated view lookups. Both inflate overloads lead into bind, which resolves
 * each child by ID. The resulting object only holds references to views that already live in the
 * inflated tree.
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

public final class ItemNecessaryInfoNotWriteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityInfoGift;

  @NonNull
  public final TextView commodityInfoNameTv;

  @NonNull
  public final TextView commodityPurchaseInfoAmountTv;

  private ItemNecessaryInfoNotWriteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityInfoGift, @NonNull TextView commodityInfoNameTv,
      @NonNull TextView commodityPurchaseInfoAmountTv) {
    this.rootView = rootView;
    this.commodityInfoGift = commodityInfoGift;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNecessaryInfoNotWriteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNecessaryInfoNotWriteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build layout params for
    // the root from that parent. Attaching is done by hand below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_necessary_info_not_write_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNecessaryInfoNotWriteDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup fails and control leaves the block, the
    // exception below names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.commodity_info_gift;
      TextView commodityInfoGift = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoGift == null) {
        break missingId;
      }

      id = R.id.commodity_info_name_tv;
      TextView commodityInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoNameTv == null) {
        break missingId;
      }

      id = R.id.commodity_purchase_info_amount_tv;
      TextView commodityPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoAmountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemNecessaryInfoNotWriteDialogBinding((LinearLayout) rootView, commodityInfoGift,
          commodityInfoNameTv, commodityPurchaseInfoAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
