/*
 * Wraps the item_orderform_commodity_item_include layout and holds public, final, typed references
 * to 36 of its child views plus the root, all resolved once at bind time. The inflate overloads
 * create the view tree and pass it to bind. bind looks up every id in one fixed order and stops at
 * the first one that is absent, throwing an exception that names it; otherwise it hands all the
 * views to the private constructor. Because no field is assigned anywhere else, a successfully
 * built binding never holds a null view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.orderform.view.DepositBuyView;
import com.netease.yanxuan.module.pay.viewholder.extraservice.ExtraServiceView;
import com.netease.talnolor.module.pay.viewholder.extraservice.LargeDeliveryBenefitView;
import com.netease.talnolor.module.pay.viewholder.extraservice.SleepingPlanView;

public final class ItemOrderformCommodityItemIncludeBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout, so the layout's root element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityInfoNameTv;

  @NonNull
  public final TextView commodityInfoSpecTvLastline;

  @NonNull
  public final TextView commodityPurchaseInfoAmountTv;

  @NonNull
  public final TextView commodityPurchaseInfoOriginPrice;

  @NonNull
  public final TextView commodityPurchaseInfoPriceTv;

  /**
   * Declared as plain View, so any view class at this id is accepted, and callers get only View
   * methods from it.
   */
  @NonNull
  public final View commodityRealItemMarginBottom;

  @NonNull
  public final TextView commodityRecTagTv;

  @NonNull
  public final FrameLayout commoditySnapshotContainer;

  /**
   * Like sdvSelfTag, this is a Fresco SimpleDraweeView; the binding only holds the reference and
   * loads no image itself.
   */
  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatusTagTv;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryDateDesc;

  @NonNull
  public final TextView deliveryDateWithDeposit;

  /**
   * DepositBuyView is a custom view; bind only checks that the id exists and that the found view
   * is of this class, and it sets no state on it.
   */
  @NonNull
  public final DepositBuyView depositView;

  /**
   * A LinearLayout looked up like any other child; no nested binding is created for it.
   */
  @NonNull
  public final LinearLayout dividerHalf;

  @NonNull
  public final TextView enhanceTip;

  @NonNull
  public final ImageView ivCustomizationInfo;

  @NonNull
  public final ImageView ivDeliveryDateEdit;

  @NonNull
  public final ImageView ivDeliveryLeaveMessageEdit;

  @NonNull
  public final LinearLayout llCommodityItem;

  /**
   * The predetermine containers are LinearLayouts; bind checks them only for presence and class
   * and leaves their visibility as the layout sets it.
   */
  @NonNull
  public final LinearLayout predetermineDelivery;

  @NonNull
  public final LinearLayout predetermineDeliveryRight;

  @NonNull
  public final LinearLayout predetermineDeliveryRightWithDeposit;

  @NonNull
  public final LinearLayout predetermineLeaveMessage;

  @NonNull
  public final LinearLayout predetermineLeaveMessageRight;

  @NonNull
  public final TextView refundDesc;

  @NonNull
  public final LinearLayout refundService;

  @NonNull
  public final TextView refundTag;

  @NonNull
  public final SimpleDraweeView sdvSelfTag;

  @NonNull
  public final TextView tvCommodityPriceDesc;

  @NonNull
  public final TextView tvCustomizationInfo;

  /**
   * An EditText, so its text can change through user input after binding; the reference held here
   * stays the same.
   */
  @NonNull
  public final EditText tvDeliveryLeaveMessageContent;

  /**
   * The view at this id must be a YxTextView or a subclass of it; a plain TextView there would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final YxTextView tvDeliveryLeaveMessageTypeDesc;

  /**
   * These three custom views, like depositView, are only located and stored; this binding calls
   * nothing on them.
   */
  @NonNull
  public final ExtraServiceView vExtraService;

  @NonNull
  public final LargeDeliveryBenefitView vLargeDeliveryBenefit;

  @NonNull
  public final SleepingPlanView vSleepingPlan;

  /**
   * Private and reached only from bind, after all 36 lookups have succeeded. Arguments are
   * positional and many share a type, so swapping two TextView arguments here or at the call in
   * bind would still compile yet store each view in the other's field.
   */
  private ItemOrderformCommodityItemIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityInfoNameTv, @NonNull TextView commodityInfoSpecTvLastline,
      @NonNull TextView commodityPurchaseInfoAmountTv,
      @NonNull TextView commodityPurchaseInfoOriginPrice,
      @NonNull TextView commodityPurchaseInfoPriceTv, @NonNull View commodityRealItemMarginBottom,
      @NonNull TextView commodityRecTagTv, @NonNull FrameLayout commoditySnapshotContainer,
      @NonNull SimpleDraweeView commoditySnapshotIv, @NonNull TextView commodityStatusTagTv,
      @NonNull TextView deliveryDate, @NonNull TextView deliveryDateDesc,
      @NonNull TextView deliveryDateWithDeposit, @NonNull DepositBuyView depositView,
      @NonNull LinearLayout dividerHalf, @NonNull TextView enhanceTip,
      @NonNull ImageView ivCustomizationInfo, @NonNull ImageView ivDeliveryDateEdit,
      @NonNull ImageView ivDeliveryLeaveMessageEdit, @NonNull LinearLayout llCommodityItem,
      @NonNull LinearLayout predetermineDelivery, @NonNull LinearLayout predetermineDeliveryRight,
      @NonNull LinearLayout predetermineDeliveryRightWithDeposit,
      @NonNull LinearLayout predetermineLeaveMessage,
      @NonNull LinearLayout predetermineLeaveMessageRight, @NonNull TextView refundDesc,
      @NonNull LinearLayout refundService, @NonNull TextView refundTag,
      @NonNull SimpleDraweeView sdvSelfTag, @NonNull TextView tvCommodityPriceDesc,
      @NonNull TextView tvCustomizationInfo,
      @NonNull EditText tvDeliveryLeaveMessageContent,
      @NonNull YxTextView tvDeliveryLeaveMessageTypeDesc, @NonNull ExtraServiceView vExtraService,
      @NonNull LargeDeliveryBenefitView vLargeDeliveryBenefit,
      @NonNull SleepingPlanView vSleepingPlan) {
    this.rootView = rootView;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecTvLastline = commodityInfoSpecTvLastline;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
    this.commodityPurchaseInfoOriginPrice = commodityPurchaseInfoOriginPrice;
    this.commodityPurchaseInfoPriceTv = commodityPurchaseInfoPriceTv;
    this.commodityRealItemMarginBottom = commodityRealItemMarginBottom;
    this.commodityRecTagTv = commodityRecTagTv;
    this.commoditySnapshotContainer = commoditySnapshotContainer;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.deliveryDate = deliveryDate;
    this.deliveryDateDesc = deliveryDateDesc;
    this.deliveryDateWithDeposit = deliveryDateWithDeposit;
    this.depositView = depositView;
    this.dividerHalf = dividerHalf;
    this.enhanceTip = enhanceTip;
    this.ivCustomizationInfo = ivCustomizationInfo;
    this.ivDeliveryDateEdit = ivDeliveryDateEdit;
    this.ivDeliveryLeaveMessageEdit = ivDeliveryLeaveMessageEdit;
    this.llCommodityItem = llCommodityItem;
    this.predetermineDelivery = predetermineDelivery;
    this.predetermineDeliveryRight = predetermineDeliveryRight;
    this.predetermineDeliveryRightWithDeposit = predetermineDeliveryRightWithDeposit;
    this.predetermineLeaveMessage = predetermineLeaveMessage;
    this.predetermineLeaveMessageRight = predetermineLeaveMessageRight;
    this.refundDesc = refundDesc;
    this.refundService = refundService;
    this.refundTag = refundTag;
    this.sdvSelfTag = sdvSelfTag;
    this.tvCommodityPriceDesc = tvCommodityPriceDesc;
    this.tvCustomizationInfo = tvCustomizationInfo;
    this.tvDeliveryLeaveMessageContent = tvDeliveryLeaveMessageContent;
    this.tvDeliveryLeaveMessageTypeDesc = tvDeliveryLeaveMessageTypeDesc;
    this.vExtraService = vExtraService;
    this.vLargeDeliveryBenefit = vLargeDeliveryBenefit;
    this.vSleepingPlan = vSleepingPlan;
  }

  /**
   * Returns the same root instance on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderformCommodityItemIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderformCommodityItemIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching is done by the explicit addView below,
    // while a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_orderform_commodity_item_include, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; addView runs before bind, so
      // if bind then throws, the root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderformCommodityItemIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere inside this labeled block skips the return and continues at the error path
    // below, with id left at the lookup that failed.
    missingId: {
      // Lookups run in the same order as the fields; when several views are missing, only the
      // first in this order is reported.
      id = R.id.commodity_info_name_tv;
      // findChildViewById searches the root's descendants and returns null when nothing matches;
      // the generic result is cast to the local's type on assignment.
      TextView commodityInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoNameTv == null) {
        break missingId;
      }

      id = R.id.commodity_info_spec_tv_lastline;
      TextView commodityInfoSpecTvLastline = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoSpecTvLastline == null) {
        break missingId;
      }

      id = R.id.commodity_purchase_info_amount_tv;
      TextView commodityPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoAmountTv == null) {
        break missingId;
      }

      id = R.id.commodity_purchase_info_origin_price;
      TextView commodityPurchaseInfoOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoOriginPrice == null) {
        break missingId;
      }

      id = R.id.commodity_purchase_info_price_tv;
      TextView commodityPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoPriceTv == null) {
        break missingId;
      }

      id = R.id.commodity_real_item_margin_bottom;
      View commodityRealItemMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItemMarginBottom == null) {
        break missingId;
      }

      id = R.id.commodity_rec_tag_tv;
      TextView commodityRecTagTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityRecTagTv == null) {
        break missingId;
      }

      id = R.id.commodity_snapshot_container;
      FrameLayout commoditySnapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotContainer == null) {
        break missingId;
      }

      id = R.id.commodity_snapshot_iv;
      SimpleDraweeView commoditySnapshotIv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySnapshotIv == null) {
        break missingId;
      }

      id = R.id.commodity_status_tag_tv;
      TextView commodityStatusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityStatusTagTv == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_desc;
      TextView deliveryDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateDesc == null) {
        break missingId;
      }

      id = R.id.delivery_date_with_deposit;
      TextView deliveryDateWithDeposit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateWithDeposit == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if deliveryDate and everything before it resolve but
      // deposit_view is absent, id equals R.id.deposit_view at the break, and the views after it
      // are never searched.
      id = R.id.deposit_view;
      DepositBuyView depositView = ViewBindings.findChildViewById(rootView, id);
      if (depositView == null) {
        break missingId;
      }

      id = R.id.divider_half;
      LinearLayout dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.enhance_tip;
      TextView enhanceTip = ViewBindings.findChildViewById(rootView, id);
      if (enhanceTip == null) {
        break missingId;
      }

      id = R.id.iv_customization_info;
      ImageView ivCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizationInfo == null) {
        break missingId;
      }

      id = R.id.iv_delivery_date_edit;
      ImageView ivDeliveryDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryDateEdit == null) {
        break missingId;
      }

      id = R.id.iv_delivery_leave_message_edit;
      ImageView ivDeliveryLeaveMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryLeaveMessageEdit == null) {
        break missingId;
      }

      id = R.id.ll_commodity_item;
      LinearLayout llCommodityItem = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityItem == null) {
        break missingId;
      }

      id = R.id.predetermine_delivery;
      LinearLayout predetermineDelivery = ViewBindings.findChildViewById(rootView, id);
      if (predetermineDelivery == null) {
        break missingId;
      }

      id = R.id.predetermine_delivery_right;
      LinearLayout predetermineDeliveryRight = ViewBindings.findChildViewById(rootView, id);
      if (predetermineDeliveryRight == null) {
        break missingId;
      }

      id = R.id.predetermine_delivery_right_with_deposit;
      LinearLayout predetermineDeliveryRightWithDeposit = ViewBindings.findChildViewById(rootView, id);
      if (predetermineDeliveryRightWithDeposit == null) {
        break missingId;
      }

      id = R.id.predetermine_leave_message;
      LinearLayout predetermineLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (predetermineLeaveMessage == null) {
        break missingId;
      }

      id = R.id.predetermine_leave_message_right;
      LinearLayout predetermineLeaveMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (predetermineLeaveMessageRight == null) {
        break missingId;
      }

      id = R.id.refund_desc;
      TextView refundDesc = ViewBindings.findChildViewById(rootView, id);
      if (refundDesc == null) {
        break missingId;
      }

      // refund_service is a LinearLayout while refund_desc and refund_tag are TextViews; each
      // local's declared type sets the class the found view must have.
      id = R.id.refund_service;
      LinearLayout refundService = ViewBindings.findChildViewById(rootView, id);
      if (refundService == null) {
        break missingId;
      }

      id = R.id.refund_tag;
      TextView refundTag = ViewBindings.findChildViewById(rootView, id);
      if (refundTag == null) {
        break missingId;
      }

      id = R.id.sdv_self_tag;
      SimpleDraweeView sdvSelfTag = ViewBindings.findChildViewById(rootView, id);
      if (sdvSelfTag == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price_desc;
      TextView tvCommodityPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_customization_info;
      TextView tvCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizationInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_leave_message_content;
      // As with every lookup, a view at this id that is not an EditText fails the assignment with
      // ClassCastException instead of taking the missing-view path.
      EditText tvDeliveryLeaveMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLeaveMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_delivery_leave_message_type_desc;
      YxTextView tvDeliveryLeaveMessageTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLeaveMessageTypeDesc == null) {
        break missingId;
      }

      id = R.id.v_extra_service;
      ExtraServiceView vExtraService = ViewBindings.findChildViewById(rootView, id);
      if (vExtraService == null) {
        break missingId;
      }

      id = R.id.v_large_delivery_benefit;
      LargeDeliveryBenefitView vLargeDeliveryBenefit = ViewBindings.findChildViewById(rootView, id);
      if (vLargeDeliveryBenefit == null) {
        break missingId;
      }

      // Last of the 36 lookups; if only this view is missing, all 35 earlier views were found, yet
      // none of them is kept because the method throws.
      id = R.id.vSleepingPlan;
      SleepingPlanView vSleepingPlan = ViewBindings.findChildViewById(rootView, id);
      if (vSleepingPlan == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor receives no
      // null; the argument order mirrors the field order.
      return new ItemOrderformCommodityItemIncludeBinding((LinearLayout) rootView,
          commodityInfoNameTv, commodityInfoSpecTvLastline, commodityPurchaseInfoAmountTv,
          commodityPurchaseInfoOriginPrice, commodityPurchaseInfoPriceTv,
          commodityRealItemMarginBottom, commodityRecTagTv, commoditySnapshotContainer,
          commoditySnapshotIv, commodityStatusTagTv, deliveryDate, deliveryDateDesc,
          deliveryDateWithDeposit, depositView, dividerHalf, enhanceTip, ivCustomizationInfo,
          ivDeliveryDateEdit, ivDeliveryLeaveMessageEdit, llCommodityItem, predetermineDelivery,
          predetermineDeliveryRight, predetermineDeliveryRightWithDeposit, predetermineLeaveMessage,
          predetermineLeaveMessageRight, refundDesc, refundService, refundTag, sdvSelfTag,
          tvCommodityPriceDesc, tvCustomizationInfo, tvDeliveryLeaveMessageContent,
          tvDeliveryLeaveMessageTypeDesc, vExtraService, vLargeDeliveryBenefit, vSleepingPlan);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, for example ending in id/vSleepingPlan when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException at bind time, so a caller learns
    // of a layout mismatch before using any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
