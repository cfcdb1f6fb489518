/*
 * Binds the goods-detail top CRM block, rooted in a FrameLayout, to typed fields for its eleven
 * named children plus the root. Both inflate overloads lead to bind. bind resolves each child by
 * id in a fixed order, then passes them to the private constructor. The first absent id stops the
 * search and is reported in a NullPointerException. The root is also exposed as
 * goodsDetailCrmLayout, so that field and getRoot return the same view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodsDetailTopCrmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout goodsDetailCouponLayout;

  @NonNull
  public final FrameLayout goodsDetailCrmLayout;

  @NonNull
  public final RelativeLayout goodsDetailRedPacketLayout;

  @NonNull
  public final ImageButton redPacketBtn;

  @NonNull
  public final FrameLayout redPacketBtnFl;

  @NonNull
  public final TextView topCrmCouponBtn;

  @NonNull
  public final TextView topCrmCouponDesc;

  @NonNull
  public final TextView topCrmCouponTitle;

  @NonNull
  public final TextView topCrmRedPacketDesc;

  @NonNull
  public final TextView topCrmRedPacketTitle;

  @NonNull
  public final TextView topCrmRedPacketTv;

  @NonNull
  public final TextView tvVerticalLine;

  /**
   * Private so every instance comes from bind with each argument already found non-null.
   */
  private ViewGoodsDetailTopCrmBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout goodsDetailCouponLayout, @NonNull FrameLayout goodsDetailCrmLayout,
      @NonNull RelativeLayout goodsDetailRedPacketLayout, @NonNull ImageButton redPacketBtn,
      @NonNull FrameLayout redPacketBtnFl, @NonNull TextView topCrmCouponBtn,
      @NonNull TextView topCrmCouponDesc, @NonNull TextView topCrmCouponTitle,
      @NonNull TextView topCrmRedPacketDesc, @NonNull TextView topCrmRedPacketTitle,
      @NonNull TextView topCrmRedPacketTv, @NonNull TextView tvVerticalLine) {
    this.rootView = rootView;
    this.goodsDetailCouponLayout = goodsDetailCouponLayout;
    this.goodsDetailCrmLayout = goodsDetailCrmLayout;
    this.goodsDetailRedPacketLayout = goodsDetailRedPacketLayout;
    this.redPacketBtn = redPacketBtn;
    this.redPacketBtnFl = redPacketBtnFl;
    this.topCrmCouponBtn = topCrmCouponBtn;
    this.topCrmCouponDesc = topCrmCouponDesc;
    this.topCrmCouponTitle = topCrmCouponTitle;
    this.topCrmRedPacketDesc = topCrmRedPacketDesc;
    this.topCrmRedPacketTitle = topCrmRedPacketTitle;
    this.topCrmRedPacketTv = topCrmRedPacketTv;
    this.tvVerticalLine = tvVerticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailTopCrmBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and its XML layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailTopCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root that bind casts; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_goods_detail_top_crm, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailTopCrmBinding bind(@NonNull View rootView) {
    // Any absent required child breaks out to the error below with its id.
    int id;
    // id trails the lookups; e.g. if red_packet_btn is absent, the coupon and red packet layouts
    // are found, the next check breaks, and the message ends in id/red_packet_btn.
    missingId: {
      id = R.id.goods_detail_coupon_layout;
      RelativeLayout goodsDetailCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailCouponLayout == null) {
        break missingId;
      }

      // Root cast between lookups; it leaves id unchanged, and a root that is not a FrameLayout
      // throws ClassCastException here instead of reaching the message below.
      FrameLayout goodsDetailCrmLayout = (FrameLayout) rootView;

      id = R.id.goods_detail_red_packet_layout;
      RelativeLayout goodsDetailRedPacketLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailRedPacketLayout == null) {
        break missingId;
      }

      id = R.id.red_packet_btn;
      ImageButton redPacketBtn = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBtn == null) {
        break missingId;
      }

      id = R.id.red_packet_btn_fl;
      // Looked up separately from red_packet_btn, so either one missing fails the bind with its
      // own id.
      FrameLayout redPacketBtnFl = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBtnFl == null) {
        break missingId;
      }

      id = R.id.top_crm_coupon_btn;
      TextView topCrmCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (topCrmCouponBtn == null) {
        break missingId;
      }

      id = R.id.top_crm_coupon_desc;
      TextView topCrmCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (topCrmCouponDesc == null) {
        break missingId;
      }

      id = R.id.top_crm_coupon_title;
      TextView topCrmCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (topCrmCouponTitle == null) {
        break missingId;
      }

      id = R.id.top_crm_red_packet_desc;
      TextView topCrmRedPacketDesc = ViewBindings.findChildViewById(rootView, id);
      if (topCrmRedPacketDesc == null) {
        break missingId;
      }

      id = R.id.top_crm_red_packet_title;
      TextView topCrmRedPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (topCrmRedPacketTitle == null) {
        break missingId;
      }

      id = R.id.top_crm_red_packet_tv;
      TextView topCrmRedPacketTv = ViewBindings.findChildViewById(rootView, id);
      if (topCrmRedPacketTv == null) {
        break missingId;
      }

      id = R.id.tv_vertical_line;
      // Last lookup; its id is reported only if every earlier child was found.
      TextView tvVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is cast again for rootView.
      return new ViewGoodsDetailTopCrmBinding((FrameLayout) rootView, goodsDetailCouponLayout,
          goodsDetailCrmLayout, goodsDetailRedPacketLayout, redPacketBtn, redPacketBtnFl,
          topCrmCouponBtn, topCrmCouponDesc, topCrmCouponTitle, topCrmRedPacketDesc,
          topCrmRedPacketTitle, topCrmRedPacketTv, tvVerticalLine);
    }
    // Turns the last tried id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing child aborts the whole bind; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
