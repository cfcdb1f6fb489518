/*
 * Holds typed references to the twenty-four required views of the item_order_detail_compose_buy
 * layout. Among them are a CheckBox, two Fresco SimpleDraweeViews, a ConstraintLayout, a
 * RelativeLayout, a FrameLayout and an ImageView. inflate builds the layout and may attach it to a
 * parent before passing the root to bind. bind resolves every child by id in declaration order and
 * stops at the first id it cannot find. It returns an instance only when all twenty-four lookups
 * succeed; otherwise it throws a NullPointerException naming that id. The instance only stores
 * view references: checked state, text and images all stay on the views themselves.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOrderDetailComposeBuyBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It comes from the cast in bind, so a root that is not a
   * LinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox keeps its own checked state. This binding only holds the reference, so reading or
   * setting that state goes through this view.
   */
  @NonNull
  public final CheckBox buyChosen;

  @NonNull
  public final TextView commodityInfoNameTv;

  @NonNull
  public final LinearLayout commodityInfoSpecChangeable;

  @NonNull
  public final TextView commodityInfoSpecTvLastline;

  @NonNull
  public final TextView commodityPurchaseInfoAmountTv;

  @NonNull
  public final TextView commodityPurchaseInfoOriginPrice;

  @NonNull
  public final TextView commodityPurchaseInfoPriceTv;

  @NonNull
  public final TextView commodityRecTagTv;

  @NonNull
  public final FrameLayout commoditySnapshotContainer;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatusTagTv;

  @NonNull
  public final LinearLayout composeBuyChange;

  /**
   * Field names mirror the resource ids. For this id and composeBuyHeaderResourceBg the ids are
   * camelCase, unlike the snake_case ids of the other views.
   */
  @NonNull
  public final RelativeLayout composeBuyHeader;

  @NonNull
  public final SimpleDraweeView composeBuyHeaderResourceBg;

  @NonNull
  public final TextView composeBuyTitle;

  @NonNull
  public final LinearLayout dividerHalf;

  @NonNull
  public final ImageView ivCustomizationInfo;

  /**
   * Typed as the androidx ConstraintLayout. bind's cast requires the layout to declare this id on
   * that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout llCommodityItem;

  @NonNull
  public final TextView refundDesc;

  @NonNull
  public final LinearLayout refundService;

  @NonNull
  public final TextView refundTag;

  @NonNull
  public final TextView tvCommodityPriceDesc;

  @NonNull
  public final TextView tvCommoditySpec;

  @NonNull
  public final TextView tvCustomizationInfo;

  /**
   * Private, so bind is the sole caller. bind passes a view only after its null check, so all
   * twenty-four final fields are set once, here, and none is null.
   */
  private ItemOrderDetailComposeBuyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox buyChosen, @NonNull TextView commodityInfoNameTv,
      @NonNull LinearLayout commodityInfoSpecChangeable,
      @NonNull TextView commodityInfoSpecTvLastline, @NonNull TextView commodityPurchaseInfoAmountTv,
      @NonNull TextView commodityPurchaseInfoOriginPrice,
      @NonNull TextView commodityPurchaseInfoPriceTv, @NonNull TextView commodityRecTagTv,
      @NonNull FrameLayout commoditySnapshotContainer, @NonNull SimpleDraweeView commoditySnapshotIv,
      @NonNull TextView commodityStatusTagTv, @NonNull LinearLayout composeBuyChange,
      @NonNull RelativeLayout composeBuyHeader, @NonNull SimpleDraweeView composeBuyHeaderResourceBg,
      @NonNull TextView composeBuyTitle, @NonNull LinearLayout dividerHalf,
      @NonNull ImageView ivCustomizationInfo, @NonNull ConstraintLayout llCommodityItem,
      @NonNull TextView refundDesc, @NonNull LinearLayout refundService,
      @NonNull TextView refundTag, @NonNull TextView tvCommodityPriceDesc,
      @NonNull TextView tvCommoditySpec, @NonNull TextView tvCustomizationInfo) {
    this.rootView = rootView;
    this.buyChosen = buyChosen;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecChangeable = commodityInfoSpecChangeable;
    this.commodityInfoSpecTvLastline = commodityInfoSpecTvLastline;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
    this.commodityPurchaseInfoOriginPrice = commodityPurchaseInfoOriginPrice;
    this.commodityPurchaseInfoPriceTv = commodityPurchaseInfoPriceTv;
    this.commodityRecTagTv = commodityRecTagTv;
    this.commoditySnapshotContainer = commoditySnapshotContainer;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.composeBuyChange = composeBuyChange;
    this.composeBuyHeader = composeBuyHeader;
    this.composeBuyHeaderResourceBg = composeBuyHeaderResourceBg;
    this.composeBuyTitle = composeBuyTitle;
    this.dividerHalf = dividerHalf;
    this.ivCustomizationInfo = ivCustomizationInfo;
    this.llCommodityItem = llCommodityItem;
    this.refundDesc = refundDesc;
    this.refundService = refundService;
    this.refundTag = refundTag;
    this.tvCommodityPriceDesc = tvCommodityPriceDesc;
    this.tvCommoditySpec = tvCommoditySpec;
    this.tvCustomizationInfo = tvCustomizationInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailComposeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot build layout params, so the root's layout_
    // attributes stay unapplied until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailComposeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, which uses parent only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_order_detail_compose_buy, parent, false);
    if (attachToParent) {
      // attachToParent must be paired with a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailComposeBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup, so after a break id holds the failing one. The order
      // is fixed: if buy_chosen and refund_tag are both absent, the message names buy_chosen, and
      // refund_tag is never looked up.
      id = R.id.buy_chosen;
      // findChildViewById returns a generic view that is cast to CheckBox on assignment. A view
      // with this id of another class throws ClassCastException here rather than reaching the
      // missing-view path.
      CheckBox buyChosen = ViewBindings.findChildViewById(rootView, id);
      if (buyChosen == null) {
        break missingId;
      }

      id = R.id.commodity_info_name_tv;
      TextView commodityInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoNameTv == null) {
        break missingId;
      }

      id = R.id.commodity_info_spec_changeable;
      LinearLayout commodityInfoSpecChangeable = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoSpecChangeable == null) {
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

      id = R.id.compose_buy_change;
      LinearLayout composeBuyChange = ViewBindings.findChildViewById(rootView, id);
      if (composeBuyChange == null) {
        break missingId;
      }

      id = R.id.composeBuyHeader;
      RelativeLayout composeBuyHeader = ViewBindings.findChildViewById(rootView, id);
      if (composeBuyHeader == null) {
        break missingId;
      }

      id = R.id.composeBuyHeaderResourceBg;
      // Cast to SimpleDraweeView on assignment. Both this view and commodity_snapshot_iv must be
      // that class or a subclass in the layout.
      SimpleDraweeView composeBuyHeaderResourceBg = ViewBindings.findChildViewById(rootView, id);
      if (composeBuyHeaderResourceBg == null) {
        break missingId;
      }

      id = R.id.compose_buy_title;
      TextView composeBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (composeBuyTitle == null) {
        break missingId;
      }

      id = R.id.divider_half;
      LinearLayout dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      id = R.id.iv_customization_info;
      ImageView ivCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizationInfo == null) {
        break missingId;
      }

      id = R.id.ll_commodity_item;
      // The ConstraintLayout cast happens here. An absent view yields null and breaks out, while a
      // wrong class throws ClassCastException.
      ConstraintLayout llCommodityItem = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityItem == null) {
        break missingId;
      }

      id = R.id.refund_desc;
      TextView refundDesc = ViewBindings.findChildViewById(rootView, id);
      if (refundDesc == null) {
        break missingId;
      }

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

      id = R.id.tv_commodity_price_desc;
      TextView tvCommodityPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_commodity_spec;
      TextView tvCommoditySpec = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpec == null) {
        break missingId;
      }

      id = R.id.tv_customization_info;
      TextView tvCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizationInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-four checks passed, so no argument is null. The root view is
      // cast to LinearLayout for the constructor.
      return new ItemOrderDetailComposeBuyBinding((LinearLayout) rootView, buyChosen,
          commodityInfoNameTv, commodityInfoSpecChangeable, commodityInfoSpecTvLastline,
          commodityPurchaseInfoAmountTv, commodityPurchaseInfoOriginPrice,
          commodityPurchaseInfoPriceTv, commodityRecTagTv, commoditySnapshotContainer,
          commoditySnapshotIv, commodityStatusTagTv, composeBuyChange, composeBuyHeader,
          composeBuyHeaderResourceBg, composeBuyTitle, dividerHalf, ivCustomizationInfo,
          llCommodityItem, refundDesc, refundService, refundTag, tvCommodityPriceDesc,
          tvCommoditySpec, tvCustomizationInfo);
    }
    // getResourceName maps the leftover int id to its package:type/entry form; for example, an
    // absent tv_customization_info gives a name ending in id/tv_customization_info.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that want to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
