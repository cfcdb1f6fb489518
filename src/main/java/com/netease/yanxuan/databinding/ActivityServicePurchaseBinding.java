/*
 * Gives typed access to the activity_service_purchase layout: two ImageButtons and a TextView for
 * a commodity amount, an order Button, a price TextView, a GoodServicePanel and two LinearLayout
 * containers under a LinearLayout root. bind looks the eight views up one by one in field order
 * and stops at the first missing one, so a binding exists only when all are present. inflate is a
 * thin wrapper that builds the tree and optionally adds it to a parent before calling bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;

public final class ActivityServicePurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCommodityAmountAdd;

  @NonNull
  public final ImageButton btnCommodityAmountMinus;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final GoodServicePanel gspServiceList;

  @NonNull
  public final LinearLayout llCommodityAmount;

  @NonNull
  public final LinearLayout lvBottom;

  @NonNull
  public final TextView tvCommodityAmount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Takes views already checked for null by bind and stores them unchanged; the argument order
   * follows the field order.
   */
  private ActivityServicePurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCommodityAmountAdd, @NonNull ImageButton btnCommodityAmountMinus,
      @NonNull Button btnOrder, @NonNull GoodServicePanel gspServiceList,
      @NonNull LinearLayout llCommodityAmount, @NonNull LinearLayout lvBottom,
      @NonNull TextView tvCommodityAmount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnCommodityAmountAdd = btnCommodityAmountAdd;
    this.btnCommodityAmountMinus = btnCommodityAmountMinus;
    this.btnOrder = btnOrder;
    this.gspServiceList = gspServiceList;
    this.llCommodityAmount = llCommodityAmount;
    this.lvBottom = lvBottom;
    this.tvCommodityAmount = tvCommodityAmount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here and addView below does the attaching, so bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_service_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code without
    // nesting eight levels of if.
    missingId: {
      id = R.id.btn_commodity_amount_add;
      ImageButton btnCommodityAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCommodityAmountAdd == null) {
        break missingId;
      }

      id = R.id.btn_commodity_amount_minus;
      ImageButton btnCommodityAmountMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnCommodityAmountMinus == null) {
        break missingId;
      }

      id = R.id.btn_order;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.gsp_service_list;
      GoodServicePanel gspServiceList = ViewBindings.findChildViewById(rootView, id);
      if (gspServiceList == null) {
        break missingId;
      }

      id = R.id.ll_commodity_amount;
      LinearLayout llCommodityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityAmount == null) {
        break missingId;
      }

      id = R.id.lv_bottom;
      LinearLayout lvBottom = ViewBindings.findChildViewById(rootView, id);
      if (lvBottom == null) {
        break missingId;
      }

      id = R.id.tv_commodity_amount;
      TextView tvCommodityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; binding a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityServicePurchaseBinding((LinearLayout) rootView, btnCommodityAmountAdd,
          btnCommodityAmountMinus, btnOrder, gspServiceList, llCommodityAmount, lvBottom,
          tvCommodityAmount, tvPrice);
    }
    // Example: with every view present except tv_price, id ends as R.id.tv_price and the message
    // names that id; getResourceName itself throws if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
