/*
 * Wraps the view tree of the bundle-item layout and exposes its thirteen required child views as
 * typed, non-null fields, so callers avoid repeated id lookups. The one-argument inflate delegates
 * to the three-argument inflate, which inflates the layout and hands the root to bind. Bind looks
 * up each child by id and either builds the holder or throws. A binding can only be obtained
 * through inflate or bind, since the constructor is private, and each instance is immutable once
 * built.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemCommodityBundleItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so a root of any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commodityCanbuyPurchaseInfoPriceTv;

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
  public final TextView commodityPurchaseInfoOriginPrice;

  @NonNull
  public final RelativeLayout commodityRealItem;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatusTagTv;

  /**
   * Typed as plain View, so any view class found under divider_half satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerHalf;

  @NonNull
  public final TextView imgSpecIndicator;

  @NonNull
  public final LinearLayout lvChooseSpec;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores references and performs no lookups.
   */
  private ItemCommodityBundleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commodityCanbuyPurchaseInfoPriceTv, @NonNull LinearLayout commodityInfo,
      @NonNull TextView commodityInfoNameTv, @NonNull TextView commodityInfoSpecTvLastline,
      @NonNull FrameLayout commodityItemSnapshotContainer,
      @NonNull TextView commodityPurchaseInfoAmountTv,
      @NonNull TextView commodityPurchaseInfoOriginPrice,
      @NonNull RelativeLayout commodityRealItem, @NonNull SimpleDraweeView commoditySnapshotIv,
      @NonNull TextView commodityStatusTagTv, @NonNull View dividerHalf,
      @NonNull TextView imgSpecIndicator, @NonNull LinearLayout lvChooseSpec) {
    this.rootView = rootView;
    this.commodityCanbuyPurchaseInfoPriceTv = commodityCanbuyPurchaseInfoPriceTv;
    this.commodityInfo = commodityInfo;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecTvLastline = commodityInfoSpecTvLastline;
    this.commodityItemSnapshotContainer = commodityItemSnapshotContainer;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
    this.commodityPurchaseInfoOriginPrice = commodityPurchaseInfoOriginPrice;
    this.commodityRealItem = commodityRealItem;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.dividerHalf = dividerHalf;
    this.imgSpecIndicator = imgSpecIndicator;
    this.lvChooseSpec = lvChooseSpec;
  }

  /**
   * Returns the stored root field directly, so every call yields the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to take layout params from and nothing is
   * attached; the caller must add the root to a parent itself.
   */
  @NonNull
  public static ItemCommodityBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflater, because attachToRoot is always passed as
   * false; with true, LayoutInflater would return the parent instead of the inflated root, and
   * bind would then search the wrong tree.
   */
  @NonNull
  public static ItemCommodityBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commodity_bundle_item, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen ids in a fixed order, storing each id in id before its lookup so that a
   * break always leaves the failing id behind; no partially built binding is ever returned.
   */
  @NonNull
  public static ItemCommodityBundleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Worked example: if both commodity_info and divider_half are absent, commodity_info is
      // checked first, so its name is the one reported and the later views are never looked up.
      id = R.id.commodity_canbuy_purchase_info_price_tv;
      // The generic lookup is cast to the declared type on assignment, so a view of an unrelated
      // class under this id throws ClassCastException instead of breaking out.
      TextView commodityCanbuyPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityCanbuyPurchaseInfoPriceTv == null) {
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

      id = R.id.commodity_purchase_info_origin_price;
      TextView commodityPurchaseInfoOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoOriginPrice == null) {
        break missingId;
      }

      id = R.id.commodity_real_item;
      RelativeLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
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

      id = R.id.img_spec_indicator;
      TextView imgSpecIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecIndicator == null) {
        break missingId;
      }

      id = R.id.lv_choose_spec;
      LinearLayout lvChooseSpec = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseSpec == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of rootView to RelativeLayout
      // comes last, so a wrong root class is only detected after every child was found.
      return new ItemCommodityBundleItemBinding((RelativeLayout) rootView,
          commodityCanbuyPurchaseInfoPriceTv, commodityInfo, commodityInfoNameTv, commodityInfoSpecTvLastline, commodityItemSnapshotContainer, commodityPurchaseInfoAmountTv, commodityPurchaseInfoOriginPrice, commodityRealItem, commoditySnapshotIv, commodityStatusTagTv, dividerHalf, imgSpecIndicator, lvChooseSpec);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like :id/commodity_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract of bind, so callers never need to check its
    // result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
