/*
 * Binds a package icon cell in a FrameLayout: a SimpleDraweeView for the commodity picture and two
 * text views. The picture field is a Fresco SimpleDraweeView that callers give an image source;
 * this class only finds and holds the views. bind is the single place where views are resolved,
 * and both inflate overloads call it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemOrderListPackageIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commodityStatusTagTv;

  /**
   * Declared and looked up as a TextView, so a view with this id of a different type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView ivGroupFlag;

  @NonNull
  public final SimpleDraweeView sdvCommodityPic;

  private ItemOrderListPackageIconBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commodityStatusTagTv, @NonNull TextView ivGroupFlag,
      @NonNull SimpleDraweeView sdvCommodityPic) {
    this.rootView = rootView;
    this.commodityStatusTagTv = commodityStatusTagTv;
    this.ivGroupFlag = ivGroupFlag;
    this.sdvCommodityPic = sdvCommodityPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListPackageIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListPackageIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params; attaching, if asked for, happens in the
    // next step, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_order_list_package_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListPackageIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first missing
    // view. The three finds run in this order: tag text, flag text, picture.
    missingId: {
      id = R.id.commodity_status_tag_tv;
      TextView commodityStatusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityStatusTagTv == null) {
        break missingId;
      }

      id = R.id.iv_group_flag;
      TextView ivGroupFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupFlag == null) {
        break missingId;
      }

      id = R.id.sdv_commodity_pic;
      SimpleDraweeView sdvCommodityPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvCommodityPic == null) {
        break missingId;
      }

      return new ItemOrderListPackageIconBinding((FrameLayout) rootView, commodityStatusTagTv,
          ivGroupFlag, sdvCommodityPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
