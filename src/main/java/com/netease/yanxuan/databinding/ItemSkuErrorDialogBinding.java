/*
 * Gives typed access to R.layout.item_sku_error_dialog, a root LinearLayout holding five TextViews
 * whose ids begin with commodity_. inflate creates the view tree and delegates to bind, and
 * callers holding an inflated view can call bind directly. bind checks the five ids in the same
 * order as the fields are declared. It returns a binding only when all five are found, and
 * otherwise throws a NullPointerException carrying the resource name of the first id that is
 * absent.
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

public final class ItemSkuErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 赠品
   */
  @NonNull
  public final TextView commodityInfoGift;

  /**
   * 商品名字
   */
  @NonNull
  public final TextView commodityInfoNameTv;

  /**
   * 选择信息/选择的属性
   */
  @NonNull
  public final TextView commodityInfoSpecTv;

  /**
   * 警告描述
   */
  @NonNull
  public final TextView commodityInfoWarnning;

  /**
   * Resolved from R.id.commodity_purchase_info_amount_tv, the last of the five ids bind checks.
   */
  @NonNull
  public final TextView commodityPurchaseInfoAmountTv;

  /**
   * Private; the only caller is bind, which passes each view after its own null check.
   */
  private ItemSkuErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityInfoGift, @NonNull TextView commodityInfoNameTv,
      @NonNull TextView commodityInfoSpecTv, @NonNull TextView commodityInfoWarnning,
      @NonNull TextView commodityPurchaseInfoAmountTv) {
    this.rootView = rootView;
    this.commodityInfoGift = commodityInfoGift;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecTv = commodityInfoSpecTv;
    this.commodityInfoWarnning = commodityInfoWarnning;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false yields LayoutParams from the parent but returns
    // the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_sku_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuErrorDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Because the lookups run in field order, when several views are missing the error names the
      // earliest of them, so commodity_info_gift is reported before any other.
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

      id = R.id.commodity_info_spec_tv;
      TextView commodityInfoSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoSpecTv == null) {
        break missingId;
      }

      id = R.id.commodity_info_warnning;
      TextView commodityInfoWarnning = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoWarnning == null) {
        break missingId;
      }

      id = R.id.commodity_purchase_info_amount_tv;
      TextView commodityPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoAmountTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's root.
      return new ItemSkuErrorDialogBinding((LinearLayout) rootView, commodityInfoGift,
          commodityInfoNameTv, commodityInfoSpecTv, commodityInfoWarnning,
          commodityPurchaseInfoAmountTv);
    }
    // For example, if only commodity_info_warnning is absent, the first three lookups succeed and
    // the fourth breaks out with id still set to R.id.commodity_info_warnning, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
