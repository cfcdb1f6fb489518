/*
 * Binds a returned-goods item layout with a RelativeLayout root, and wraps two included sections
 * in their own nested bindings. Both inflate overloads end in bind. bind looks up the twelve
 * children in order, wrapping the divider and the hint section as soon as each is found. The first
 * child that cannot be found stops the search and is reported in a NullPointerException. A
 * returned binding has every field non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemExchangeDetailBackGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowConfirmGoods;

  /**
   * A RelativeLayout here, whereas ItemExchangeConfirmGoodsBinding binds rl_spec_confirm_goods as
   * a LinearLayout; a view of the wrong class causes a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlSpecConfirmGoods;

  @NonNull
  public final SimpleDraweeView sdvGoodsConfirmGoods;

  @NonNull
  public final TextView tvCountConfirmGoods;

  @NonNull
  public final TextView tvNameConfirmGoods;

  @NonNull
  public final TextView tvPriceConfirmGoods;

  @NonNull
  public final TextView tvSpecConfirmGoods;

  @NonNull
  public final TextView tvSpecInnerConfirmGoods;

  @NonNull
  public final TextView tvStatusConfirmGoods;

  @NonNull
  public final TextView tvTagConfirmGoods;

  /**
   * A nested binding for the included divider rather than a raw view; its root is reached through
   * its getRoot.
   */
  @NonNull
  public final ViewHorizontalLine1pxBlackAlpha15Binding viewDividerConfirmGoods;

  /**
   * A second nested binding, this one for the hint section, bound last in bind.
   */
  @NonNull
  public final ViewRefundHintBinding viewGlassRefundDetail;

  /**
   * Private, so only bind creates instances, and only after all twelve children were found.
   */
  private ItemExchangeDetailBackGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowConfirmGoods, @NonNull RelativeLayout rlSpecConfirmGoods,
      @NonNull SimpleDraweeView sdvGoodsConfirmGoods, @NonNull TextView tvCountConfirmGoods,
      @NonNull TextView tvNameConfirmGoods, @NonNull TextView tvPriceConfirmGoods,
      @NonNull TextView tvSpecConfirmGoods, @NonNull TextView tvSpecInnerConfirmGoods,
      @NonNull TextView tvStatusConfirmGoods, @NonNull TextView tvTagConfirmGoods,
      @NonNull ViewHorizontalLine1pxBlackAlpha15Binding viewDividerConfirmGoods,
      @NonNull ViewRefundHintBinding viewGlassRefundDetail) {
    this.rootView = rootView;
    this.ivArrowConfirmGoods = ivArrowConfirmGoods;
    this.rlSpecConfirmGoods = rlSpecConfirmGoods;
    this.sdvGoodsConfirmGoods = sdvGoodsConfirmGoods;
    this.tvCountConfirmGoods = tvCountConfirmGoods;
    this.tvNameConfirmGoods = tvNameConfirmGoods;
    this.tvPriceConfirmGoods = tvPriceConfirmGoods;
    this.tvSpecConfirmGoods = tvSpecConfirmGoods;
    this.tvSpecInnerConfirmGoods = tvSpecInnerConfirmGoods;
    this.tvStatusConfirmGoods = tvStatusConfirmGoods;
    this.tvTagConfirmGoods = tvTagConfirmGoods;
    this.viewDividerConfirmGoods = viewDividerConfirmGoods;
    this.viewGlassRefundDetail = viewGlassRefundDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeDetailBackGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeDetailBackGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately separate from inflation, with the parent used only for layout
    // params. Passing attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_exchange_detail_back_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeDetailBackGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first missing child breaks out with id still set to it. If
    // view_divider_confirm_goods is missing, the message names it and view_glass_refund_detail is
    // never searched.
    missingId: {
      id = R.id.iv_arrow_confirm_goods;
      ImageView ivArrowConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowConfirmGoods == null) {
        break missingId;
      }

      id = R.id.rl_spec_confirm_goods;
      RelativeLayout rlSpecConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecConfirmGoods == null) {
        break missingId;
      }

      id = R.id.sdv_goods_confirm_goods;
      SimpleDraweeView sdvGoodsConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoodsConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_count_confirm_goods;
      TextView tvCountConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvCountConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_name_confirm_goods;
      TextView tvNameConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvNameConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_price_confirm_goods;
      TextView tvPriceConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_spec_confirm_goods;
      TextView tvSpecConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_spec_inner_confirm_goods;
      TextView tvSpecInnerConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecInnerConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_status_confirm_goods;
      TextView tvStatusConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConfirmGoods == null) {
        break missingId;
      }

      id = R.id.tv_tag_confirm_goods;
      TextView tvTagConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvTagConfirmGoods == null) {
        break missingId;
      }

      id = R.id.view_divider_confirm_goods;
      View viewDividerConfirmGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerConfirmGoods == null) {
        break missingId;
      }
      // Wrapped immediately after its lookup succeeds; if the hint section below is missing, this
      // nested binding is discarded along with the rest.
      ViewHorizontalLine1pxBlackAlpha15Binding binding_viewDividerConfirmGoods = ViewHorizontalLine1pxBlackAlpha15Binding.bind(viewDividerConfirmGoods);

      id = R.id.view_glass_refund_detail;
      View viewGlassRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewGlassRefundDetail == null) {
        break missingId;
      }
      // The last lookup. Wrapping it here means both nested bindings exist before the outer
      // binding is constructed.
      ViewRefundHintBinding binding_viewGlassRefundDetail = ViewRefundHintBinding.bind(viewGlassRefundDetail);

      // The two nested bindings are passed instead of their raw views. The root cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemExchangeDetailBackGoodsBinding((RelativeLayout) rootView, ivArrowConfirmGoods,
          rlSpecConfirmGoods, sdvGoodsConfirmGoods, tvCountConfirmGoods, tvNameConfirmGoods,
          tvPriceConfirmGoods, tvSpecConfirmGoods, tvSpecInnerConfirmGoods, tvStatusConfirmGoods,
          tvTagConfirmGoods, binding_viewDividerConfirmGoods, binding_viewGlassRefundDetail);
    }
    // id is the first child that was not found, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
