/*
 * Binds the header of a goods-detail choose panel to its layout and checks it: it inflates the
 * layout under a FrameLayout root and finds 19 required child views by id. It exposes each view as
 * a public final field, so callers skip repeated id lookups. inflate always ends in bind, which
 * makes the object only after every view is found, so a built object never holds a null view. When
 * a view is missing, the failure names that view's resource id, which points to the layout that
 * lacks it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsIconDescTagView;
import com.netease.talnolor.module.goods.view.commidityinfo.ProDiscountTagView;
import com.netease.yanxuan.module.goods.view.specpanel.SpecTopTagView;

/**
 * Immutable once built: all fields are final and set only once, from the private constructor.
 */
public final class ViewGoodsDetailCommodityChooseHeaderBinding implements ViewBinding {
  /**
   * The same View object handed to bind, cast to FrameLayout; getRoot returns it, and it is the
   * view to add to a hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and each public view field below is found among the descendants of rootView by its id;
   * none is the root itself.
   */
  @NonNull
  public final GoodsIconDescTagView creditFeeTag;

  @NonNull
  public final ImageButton ibCommodityChooseCancel;

  @NonNull
  public final LinearLayout pointTagLayout;

  @NonNull
  public final SimpleDraweeView sdvCommodityPic;

  @NonNull
  public final SimpleDraweeView sdvMemberLevel;

  @NonNull
  public final SpecTopTagView specTopTag;

  @NonNull
  public final FlowLayout tagView;

  @NonNull
  public final TextView tvCommodityBasicPrice;

  @NonNull
  public final TextView tvCommodityCounterPrice;

  @NonNull
  public final TextView tvCommodityFinalPrice;

  @NonNull
  public final TextView tvCommodityPreSaleInfo;

  @NonNull
  public final TextView tvCommodityPriceDesc;

  @NonNull
  public final TextView tvCommoditySpecSelect;

  @NonNull
  public final TextView tvLimitedTag;

  @NonNull
  public final TextView tvNoPromotionTips;

  @NonNull
  public final TextView tvPicBottomHint;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final ProDiscountTagView tvProDiscount;

  @NonNull
  public final TextView tvRushingBuyPrice;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after all 19 lookups
   * have returned non-null views.
   */
  private ViewGoodsDetailCommodityChooseHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull GoodsIconDescTagView creditFeeTag, @NonNull ImageButton ibCommodityChooseCancel,
      @NonNull LinearLayout pointTagLayout, @NonNull SimpleDraweeView sdvCommodityPic,
      @NonNull SimpleDraweeView sdvMemberLevel, @NonNull SpecTopTagView specTopTag,
      @NonNull FlowLayout tagView, @NonNull TextView tvCommodityBasicPrice,
      @NonNull TextView tvCommodityCounterPrice, @NonNull TextView tvCommodityFinalPrice,
      @NonNull TextView tvCommodityPreSaleInfo, @NonNull TextView tvCommodityPriceDesc,
      @NonNull TextView tvCommoditySpecSelect, @NonNull TextView tvLimitedTag,
      @NonNull TextView tvNoPromotionTips, @NonNull TextView tvPicBottomHint,
      @NonNull TextView tvPoints, @NonNull ProDiscountTagView tvProDiscount,
      @NonNull TextView tvRushingBuyPrice) {
    this.rootView = rootView;
    this.creditFeeTag = creditFeeTag;
    this.ibCommodityChooseCancel = ibCommodityChooseCancel;
    this.pointTagLayout = pointTagLayout;
    this.sdvCommodityPic = sdvCommodityPic;
    this.sdvMemberLevel = sdvMemberLevel;
    this.specTopTag = specTopTag;
    this.tagView = tagView;
    this.tvCommodityBasicPrice = tvCommodityBasicPrice;
    this.tvCommodityCounterPrice = tvCommodityCounterPrice;
    this.tvCommodityFinalPrice = tvCommodityFinalPrice;
    this.tvCommodityPreSaleInfo = tvCommodityPreSaleInfo;
    this.tvCommodityPriceDesc = tvCommodityPriceDesc;
    this.tvCommoditySpecSelect = tvCommoditySpecSelect;
    this.tvLimitedTag = tvLimitedTag;
    this.tvNoPromotionTips = tvNoPromotionTips;
    this.tvPicBottomHint = tvPicBottomHint;
    this.tvPoints = tvPoints;
    this.tvProDiscount = tvProDiscount;
    this.tvRushingBuyPrice = tvRushingBuyPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root without looking it up again, so it stays the same object for the
    // life of the binding.
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailCommodityChooseHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailCommodityChooseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only supplies layout params for the root;
    // adding the root is done in the next step instead.
    View root = inflater.inflate(R.layout.view_goods_detail_commodity_choose_header, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if a required view is missing the
    // exception comes after the parent has already been changed.
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailCommodityChooseHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A break from anywhere in this block skips the return and goes straight to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      // The order of checks decides which id is reported: if both tag_view and tv_points are
      // absent, tag_view is named, because it is checked first and the later ones never run.
      id = R.id.creditFeeTag;
      GoodsIconDescTagView creditFeeTag = ViewBindings.findChildViewById(rootView, id);
      if (creditFeeTag == null) {
        break missingId;
      }

      id = R.id.ib_commodity_choose_cancel;
      ImageButton ibCommodityChooseCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCommodityChooseCancel == null) {
        break missingId;
      }

      id = R.id.point_tag_layout;
      LinearLayout pointTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointTagLayout == null) {
        break missingId;
      }

      id = R.id.sdv_commodity_pic;
      SimpleDraweeView sdvCommodityPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvCommodityPic == null) {
        break missingId;
      }

      id = R.id.sdv_member_level;
      SimpleDraweeView sdvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (sdvMemberLevel == null) {
        break missingId;
      }

      id = R.id.specTopTag;
      SpecTopTagView specTopTag = ViewBindings.findChildViewById(rootView, id);
      if (specTopTag == null) {
        break missingId;
      }

      id = R.id.tag_view;
      FlowLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_commodity_basic_price;
      TextView tvCommodityBasicPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityBasicPrice == null) {
        break missingId;
      }

      id = R.id.tv_commodity_counter_price;
      TextView tvCommodityCounterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityCounterPrice == null) {
        break missingId;
      }

      id = R.id.tv_commodity_final_price;
      TextView tvCommodityFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_commodity_pre_sale_info;
      TextView tvCommodityPreSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPreSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price_desc;
      TextView tvCommodityPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_commodity_spec_select;
      TextView tvCommoditySpecSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpecSelect == null) {
        break missingId;
      }

      id = R.id.tv_limited_tag;
      TextView tvLimitedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTag == null) {
        break missingId;
      }

      id = R.id.tv_no_promotion_tips;
      TextView tvNoPromotionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPromotionTips == null) {
        break missingId;
      }

      id = R.id.tv_pic_bottom_hint;
      TextView tvPicBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPicBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_pro_discount;
      ProDiscountTagView tvProDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProDiscount == null) {
        break missingId;
      }

      id = R.id.tv_rushing_buy_price;
      TextView tvRushingBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRushingBuyPrice == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view error.
      return new ViewGoodsDetailCommodityChooseHeaderBinding((FrameLayout) rootView, creditFeeTag,
          ibCommodityChooseCancel, pointTagLayout, sdvCommodityPic, sdvMemberLevel, specTopTag,
          tagView, tvCommodityBasicPrice, tvCommodityCounterPrice, tvCommodityFinalPrice,
          tvCommodityPreSaleInfo, tvCommodityPriceDesc, tvCommoditySpecSelect, tvLimitedTag,
          tvNoPromotionTips, tvPicBottomHint, tvPoints, tvProDiscount, tvRushingBuyPrice);
    }
    // Gives the full name of the failed id, in the form package:id/entry, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so one call shows one problem; fix it and call
    // again to find the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
