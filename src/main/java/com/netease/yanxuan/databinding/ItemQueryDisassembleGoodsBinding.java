/*
 * Binds the item_query_disassemble_goods layout, whose RelativeLayout root holds a LinearLayout,
 * an image view and four text views. bind treats the root itself as commodityRealItem, then
 * resolves the six children in a fixed order and throws on the first one that is absent. The
 * inflate overloads build the tree and route it through bind. The same RelativeLayout object
 * therefore backs both getRoot and commodityRealItem.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemQueryDisassembleGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field act on the one
   * root view.
   */
  @NonNull
  public final RelativeLayout commodityRealItem;

  @NonNull
  public final LinearLayout llCommodityHeader;

  @NonNull
  public final SimpleDraweeView sdvRefundInfo;

  @NonNull
  public final TextView tvAmountInfo;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvSpecInfo;

  private ItemQueryDisassembleGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commodityRealItem, @NonNull LinearLayout llCommodityHeader,
      @NonNull SimpleDraweeView sdvRefundInfo, @NonNull TextView tvAmountInfo,
      @NonNull TextView tvNameInfo, @NonNull TextView tvPriceInfo, @NonNull TextView tvSpecInfo) {
    this.rootView = rootView;
    this.commodityRealItem = commodityRealItem;
    this.llCommodityHeader = llCommodityHeader;
    this.sdvRefundInfo = sdvRefundInfo;
    this.tvAmountInfo = tvAmountInfo;
    this.tvNameInfo = tvNameInfo;
    this.tvPriceInfo = tvPriceInfo;
    this.tvSpecInfo = tvSpecInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryDisassembleGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup and cannot break out of the block, so a root that is not
      // a RelativeLayout throws ClassCastException before any missing-view check.
      RelativeLayout commodityRealItem = (RelativeLayout) rootView;

      // Lookups run header, image, amount, name, price, spec. If ll_commodity_header and
      // tv_spec_info are both absent, only ll_commodity_header is reported.
      id = R.id.ll_commodity_header;
      LinearLayout llCommodityHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityHeader == null) {
        break missingId;
      }

      id = R.id.sdv_refund_info;
      SimpleDraweeView sdvRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (sdvRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_amount_info;
      TextView tvAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_info;
      TextView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_spec_info;
      TextView tvSpecInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecInfo == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same object already held as
      // commodityRealItem.
      return new ItemQueryDisassembleGoodsBinding((RelativeLayout) rootView, commodityRealItem,
          llCommodityHeader, sdvRefundInfo, tvAmountInfo, tvNameInfo, tvPriceInfo, tvSpecInfo);
    }
    // The id is resolved to its full resource name only on failure, so the success path never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemQueryDisassembleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryDisassembleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_query_disassemble_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
