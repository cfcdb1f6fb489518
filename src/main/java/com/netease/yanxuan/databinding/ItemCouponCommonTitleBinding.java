/*
 * Gives typed access to the nine child views of the item_coupon_common_title layout: a get button,
 * money and unit labels, description and time texts, a received-mark image, and the LinearLayouts
 * that hold content, time and tags. bind is the one place a binding is built. It looks up each
 * child in a fixed order, stops at the first one that is absent and names it in a
 * NullPointerException. Once construction succeeds, every field is final and non-null, so callers
 * can use any view without checks.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemCouponCommonTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final LinearLayout couponTagContainer;

  @NonNull
  public final ImageView imgReceiveMark;

  @NonNull
  public final LinearLayout llCouponContent;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final YxTextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final YxTextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemCouponCommonTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGet,
      @NonNull LinearLayout couponTagContainer, @NonNull ImageView imgReceiveMark,
      @NonNull LinearLayout llCouponContent, @NonNull LinearLayout llTimeContainer,
      @NonNull YxTextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull YxTextView tvTime) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.couponTagContainer = couponTagContainer;
    this.imgReceiveMark = imgReceiveMark;
    this.llCouponContent = llCouponContent;
    this.llTimeContainer = llTimeContainer;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, so passing
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_coupon_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump to the error path with a single break. Success
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // Lookups follow the constructor's parameter order. If both btn_get and tv_time were absent,
      // only btn_get would be reported, because the first failure breaks out.
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.coupon_tag_container;
      LinearLayout couponTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponTagContainer == null) {
        break missingId;
      }

      id = R.id.img_receive_mark;
      ImageView imgReceiveMark = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiveMark == null) {
        break missingId;
      }

      id = R.id.ll_coupon_content;
      LinearLayout llCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // findChildViewById is generic, so the assignment checks the type. A view with id tv_desc
      // that is not a YxTextView causes a ClassCastException here instead of a missing-view error.
      YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      YxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and is done only after all nine children were found.
      return new ItemCouponCommonTitleBinding((FrameLayout) rootView, btnGet, couponTagContainer,
          imgReceiveMark, llCouponContent, llTimeContainer, tvDesc, tvMoney, tvMoneyUnit, tvTime);
    }
    // id is the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
