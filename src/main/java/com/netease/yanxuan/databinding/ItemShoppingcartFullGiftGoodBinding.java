/*
 * Binds a gift-goods row: a LinearLayout root whose fourteen required children become public
 * fields (name, spec, prices, amount, status tag, snapshot image, select checkbox and their
 * containers, divider). inflate produces the view and hands it to bind. bind finds every child by
 * ID in declaration order, then either constructs the binding from all of them or throws naming
 * the first ID it could not find. The fields are final and set once in the private constructor, so
 * each binding is tied to one inflated view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * 购物车满额赠
 */
public final class ItemShoppingcartFullGiftGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityCanbuyPurchaseInfoPriceTv;

  @NonNull
  public final TextView commodityGiftPriceTag;

  @NonNull
  public final TextView commodityGiftPriceTv;

  @NonNull
  public final LinearLayout commodityInfo;

  @NonNull
  public final TextView commodityInfoNameTv;

  @NonNull
  public final TextView commodityInfoSpecTvLastline;

  @NonNull
  public final FrameLayout commodityItemSnapshotContainer;

  @NonNull
  public final TextView commodityPurchaseInfoAmountTv;

  @NonNull
  public final RelativeLayout commodityRealItem;

  @NonNull
  public final CheckBox commoditySelectCb;

  @NonNull
  public final FrameLayout commoditySelectCbContainer;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatusTagTv;

  /**
   * Typed as plain View, so whatever view carries divider_half in the layout is accepted without a
   * type-specific cast.
   */
  @NonNull
  public final View dividerHalf;

  private ItemShoppingcartFullGiftGoodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityCanbuyPurchaseInfoPriceTv,
      @NonNull TextView commodityGiftPriceTag, @NonNull TextView commodityGiftPriceTv,
      @NonNull LinearLayout commodityInfo, @NonNull TextView commodityInfoNameTv,
      @NonNull TextView commodityInfoSpecTvLastline,
      @NonNull FrameLayout commodityItemSnapshotContainer,
      @NonNull TextView commodityPurchaseInfoAmountTv, @NonNull RelativeLayout commodityRealItem,
      @NonNull CheckBox commoditySelectCb, @NonNull FrameLayout commoditySelectCbContainer,
      @NonNull SimpleDraweeView commoditySnapshotIv, @NonNull TextView commodityStatusTagTv,
      @NonNull View dividerHalf) {
    this.rootView = rootView;
    this.commodityCanbuyPurchaseInfoPriceTv = commodityCanbuyPurchaseInfoPriceTv;
    this.commodityGiftPriceTag = commodityGiftPriceTag;
    this.commodityGiftPriceTv = commodityGiftPriceTv;
    this.commodityInfo = commodityInfo;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecTvLastline = commodityInfoSpecTvLastline;
    this.commodityItemSnapshotContainer = commodityItemSnapshotContainer;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
    this.commodityRealItem = commodityRealItem;
    this.commoditySelectCb = commoditySelectCb;
    this.commoditySelectCbContainer = commoditySelectCbContainer;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.dividerHalf = dividerHalf;
  }

  /**
   * Returns the LinearLayout root given to the constructor, the view to add to a list or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartFullGiftGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartFullGiftGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the root's layout params come from
    // the parent type. Attaching happens only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_shoppingcart_full_gift_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartFullGiftGoodBinding bind(@NonNull View rootView) {
    // id carries the resource ID of the current lookup out of the labeled block, because the view
    // variables declared inside it are not visible after a break.
    int id;
    missingId: {
      // Lookups run in field order. If, say, commodity_info and divider_half are both absent, the
      // break happens at commodity_info and only that name appears in the exception.
      id = R.id.commodity_canbuy_purchase_info_price_tv;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another type under this ID fails with ClassCastException rather than the
      // missing-ID exception.
      TextView commodityCanbuyPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityCanbuyPurchaseInfoPriceTv == null) {
        break missingId;
      }

      id = R.id.commodity_gift_price_tag;
      TextView commodityGiftPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (commodityGiftPriceTag == null) {
        break missingId;
      }

      id = R.id.commodity_gift_price_tv;
      TextView commodityGiftPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityGiftPriceTv == null) {
        break missingId;
      }

      id = R.id.commodity_info;
      LinearLayout commodityInfo = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfo == null) {
        break missingId;
      }

      id = R.id.commodity_info_name_tv;
      TextView commodityInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoNameTv == null) {
        break missingId;
      }

      id = R.id.commodity_info_spec_tv_lastline;
      TextView commodityInfoSpecTvLastline = ViewBindings.findChildViewById(rootView, id);
      if (commodityInfoSpecTvLastline == null) {
        break missingId;
      }

      id = R.id.commodity_item_snapshot_container;
      FrameLayout commodityItemSnapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (commodityItemSnapshotContainer == null) {
        break missingId;
      }

      id = R.id.commodity_purchase_info_amount_tv;
      TextView commodityPurchaseInfoAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoAmountTv == null) {
        break missingId;
      }

      id = R.id.commodity_real_item;
      RelativeLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
        break missingId;
      }

      id = R.id.commodity_select_cb;
      // The checkbox and its container are separate required IDs, so renaming either in the layout
      // makes bind throw.
      CheckBox commoditySelectCb = ViewBindings.findChildViewById(rootView, id);
      if (commoditySelectCb == null) {
        break missingId;
      }

      id = R.id.commodity_select_cb_container;
      FrameLayout commoditySelectCbContainer = ViewBindings.findChildViewById(rootView, id);
      if (commoditySelectCbContainer == null) {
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

      id = R.id.divider_half;
      View dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast to LinearLayout, so a
      // layout with a different root type fails here.
      return new ItemShoppingcartFullGiftGoodBinding((LinearLayout) rootView,
          commodityCanbuyPurchaseInfoPriceTv, commodityGiftPriceTag, commodityGiftPriceTv,
          commodityInfo, commodityInfoNameTv, commodityInfoSpecTvLastline,
          commodityItemSnapshotContainer, commodityPurchaseInfoAmountTv, commodityRealItem,
          commoditySelectCb, commoditySelectCbContainer, commoditySnapshotIv, commodityStatusTagTv,
          dividerHalf);
    }
    // getResourceName turns the numeric ID held in id into its full resource name, so the message
    // identifies which layout child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
