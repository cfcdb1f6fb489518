/*
 * Binds an item with a RelativeLayout root, exposing pre-sale text, a warning icon and text, a tag
 * view, and a warehouse icon with description. inflate builds the tree and delegates to bind,
 * which finds six children by id in a fixed order and fails on the first one absent.
 * warnInfoContainer is the root itself rather than a child. It always equals getRoot() and has no
 * lookup that can fail.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.GoodsIconDescTagView;

public final class ItemOrderformCommodityWareHouseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commodityPurchaseInfoPreSaleInfo;

  @NonNull
  public final ImageView imgCommodityWarn;

  @NonNull
  public final GoodsIconDescTagView redEnvelopeTagView;

  @NonNull
  public final TextView tvCommodityWarn;

  @NonNull
  public final TextView wareHouseDesc;

  @NonNull
  public final ImageView wareHouseIcon;

  /**
   * Same object as rootView, so hiding or resizing it affects the whole item, not a nested region.
   */
  @NonNull
  public final RelativeLayout warnInfoContainer;

  private ItemOrderformCommodityWareHouseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commodityPurchaseInfoPreSaleInfo, @NonNull ImageView imgCommodityWarn,
      @NonNull GoodsIconDescTagView redEnvelopeTagView, @NonNull TextView tvCommodityWarn,
      @NonNull TextView wareHouseDesc, @NonNull ImageView wareHouseIcon,
      @NonNull RelativeLayout warnInfoContainer) {
    this.rootView = rootView;
    this.commodityPurchaseInfoPreSaleInfo = commodityPurchaseInfoPreSaleInfo;
    this.imgCommodityWarn = imgCommodityWarn;
    this.redEnvelopeTagView = redEnvelopeTagView;
    this.tvCommodityWarn = tvCommodityWarn;
    this.wareHouseDesc = wareHouseDesc;
    this.wareHouseIcon = wareHouseIcon;
    this.warnInfoContainer = warnInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderformCommodityWareHouseInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderformCommodityWareHouseInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time lets parent supply layout params while addView below does the
    // attach. A null parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.item_orderform_commodity_ware_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderformCommodityWareHouseInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.commodity_purchase_info_pre_sale_info;
      TextView commodityPurchaseInfoPreSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (commodityPurchaseInfoPreSaleInfo == null) {
        break missingId;
      }

      id = R.id.img_commodity_warn;
      ImageView imgCommodityWarn = ViewBindings.findChildViewById(rootView, id);
      if (imgCommodityWarn == null) {
        break missingId;
      }

      id = R.id.redEnvelopeTagView;
      // A view of a different class under this id fails with ClassCastException on assignment, not
      // with the missing-view error.
      GoodsIconDescTagView redEnvelopeTagView = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeTagView == null) {
        break missingId;
      }

      id = R.id.tv_commodity_warn;
      TextView tvCommodityWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityWarn == null) {
        break missingId;
      }

      id = R.id.ware_house_desc;
      TextView wareHouseDesc = ViewBindings.findChildViewById(rootView, id);
      if (wareHouseDesc == null) {
        break missingId;
      }

      id = R.id.ware_house_icon;
      ImageView wareHouseIcon = ViewBindings.findChildViewById(rootView, id);
      if (wareHouseIcon == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it cannot be missing. The cast comes after all
      // six checks pass, so a wrong root type only shows once every child is found.
      RelativeLayout warnInfoContainer = (RelativeLayout) rootView;

      return new ItemOrderformCommodityWareHouseInfoBinding((RelativeLayout) rootView,
          commodityPurchaseInfoPreSaleInfo, imgCommodityWarn, redEnvelopeTagView, tvCommodityWarn,
          wareHouseDesc, wareHouseIcon, warnInfoContainer);
    }
    // id holds the most recent id assigned, which is the first child not found in lookup order.
    // For example, with only ware_house_icon absent, the message ends in id/ware_house_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
