/*
 * Wraps the view tree of the comment-goods item layout and exposes its fourteen required child
 * views, including a checkbox inside its own container, as typed, non-null fields. The
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout and
 * passes the root to bind. Bind looks up every child by id in a fixed order and either returns the
 * holder or throws naming the first absent id. Instances are immutable and are only created by
 * bind, since the constructor is private.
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

public final class ItemCommodityCommentGoodsItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to LinearLayout, so the
   * layout root must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from a separate id than commodityPurchaseInfoPriceTv; both ids must be present in the
   * layout for bind to succeed.
   */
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
  public final TextView commodityPurchaseInfoPriceTv;

  @NonNull
  public final RelativeLayout commodityRealItem;

  /**
   * Bound and checked separately from its container; a layout that has
   * commodity_select_cb_container without commodity_select_cb still fails in bind.
   */
  @NonNull
  public final CheckBox commoditySelectCb;

  @NonNull
  public final FrameLayout commoditySelectCbContainer;

  @NonNull
  public final SimpleDraweeView commoditySnapshotIv;

  @NonNull
  public final TextView commodityStatusTagTv;

  /**
   * Both divider fields are typed LinearLayout here, so a divider view of another class under
   * these ids throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout dividerFull;

  @NonNull
  public final LinearLayout dividerHalf;

  /**
   * Private so that every instance comes from bind with non-null, already type-checked arguments;
   * it only stores references.
   */
  private ItemCommodityCommentGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityCanbuyPurchaseInfoPriceTv, @NonNull LinearLayout commodityInfo,
      @NonNull TextView commodityInfoNameTv, @NonNull TextView commodityInfoSpecTvLastline,
      @NonNull FrameLayout commodityItemSnapshotContainer,
      @NonNull TextView commodityPurchaseInfoAmountTv,
      @NonNull TextView commodityPurchaseInfoPriceTv,
      @NonNull RelativeLayout commodityRealItem, @NonNull CheckBox commoditySelectCb,
      @NonNull FrameLayout commoditySelectCbContainer,
      @NonNull SimpleDraweeView commoditySnapshotIv, @NonNull TextView commodityStatusTagTv,
      @NonNull LinearLayout dividerFull, @NonNull LinearLayout dividerHalf) {
    this.rootView = rootView;
    this.commodityCanbuyPurchaseInfoPriceTv = commodityCanbuyPurchaseInfoPriceTv;
    this.commodityInfo = commodityInfo;
    this.commodityInfoNameTv = commodityInfoNameTv;
    this.commodityInfoSpecTvLastline = commodityInfoSpecTvLastline;
    this.commodityItemSnapshotContainer = commodityItemSnapshotContainer;
    this.commodityPurchaseInfoAmountTv = commodityPurchaseInfoAmountTv;
    this.commodityPurchaseInfoPriceTv = commodityPurchaseInfoPriceTv;
    this.commodityRealItem = commodityRealItem;
    this.commoditySelectCb = commoditySelectCb;
    this.commoditySelectCbContainer = commoditySelectCbContainer;
    this.commoditySnapshotIv = commoditySnapshotIv;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.dividerFull = dividerFull;
    this.dividerHalf = dividerHalf;
  }

  /**
   * Returns the stored field directly, so repeated calls give the same root object that was bound.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflated root is not attached anywhere and gets no layout params
   * from a container.
   */
  @NonNull
  public static ItemCommodityCommentGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, with attachToRoot fixed at false;
   * LayoutInflater would otherwise return the parent, and bind would search the parent's tree
   * instead.
   */
  @NonNull
  public static ItemCommodityCommentGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commodity_comment_goods_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id in id before its lookup, so any break leaves exactly the id that failed; the
   * lookups run in the same order as the fields are declared.
   */
  @NonNull
  public static ItemCommodityCommentGoodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Worked example: if commodity_select_cb and divider_full are both absent,
      // commodity_select_cb is checked first and is the one named in the exception.
      id = R.id.commodity_canbuy_purchase_info_price_tv;
      // The lookup result is cast to TextView on assignment, so a view of a different class under
      // this id throws ClassCastException rather than breaking out.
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

      // Distinct from the canbuy price id checked first; a layout that has only one of the two
      // price views fails at whichever is missing.
      id = R.id.commodity_purchase_info_price_tv;
      TextView commodityPurchaseInfoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoPriceTv == null) {
        break missingId;
      }

      id = R.id.commodity_real_item;
      RelativeLayout commodityRealItem = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealItem == null) {
        break missingId;
      }

      id = R.id.commodity_select_cb;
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

      id = R.id.divider_full;
      LinearLayout dividerFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerFull == null) {
        break missingId;
      }

      id = R.id.divider_half;
      LinearLayout dividerHalf = ViewBindings.findChildViewById(rootView, id);
      if (dividerHalf == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast of rootView to LinearLayout is
      // the last check, so a wrong root class surfaces only after the children were found.
      return new ItemCommodityCommentGoodsItemBinding((LinearLayout) rootView,
          commodityCanbuyPurchaseInfoPriceTv, commodityInfo, commodityInfoNameTv, commodityInfoSpecTvLastline, commodityItemSnapshotContainer, commodityPurchaseInfoAmountTv, commodityPurchaseInfoPriceTv, commodityRealItem, commoditySelectCb, commoditySelectCbContainer, commoditySnapshotIv, commodityStatusTagTv, dividerFull, dividerHalf);
    }
    // getResourceName yields the full package:type/entry form, so the message ends with something
    // like :id/divider_full.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind, so callers never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
