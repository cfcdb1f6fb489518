/*
 * Binds the item_coupon_list_red_packet layout, a FrameLayout root with nine children: a get
 * button, a received-mark image, content and time containers, a tag label, and description, money,
 * unit and time texts. bind looks each child up in constructor order, and the first absent child
 * stops it and is named in a NullPointerException. Otherwise bind returns a binding whose final
 * fields are all non-null.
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

public final class ItemCouponListRedPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final ImageView imgReceiveMark;

  @NonNull
  public final LinearLayout llCouponContent;

  @NonNull
  public final LinearLayout llTimeContainer;

  /**
   * A single TextView found by the tag id, exposed as a field of this binding.
   */
  @NonNull
  public final TextView tag;

  @NonNull
  public final YxTextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final YxTextView tvTime;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private ItemCouponListRedPacketBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGet,
      @NonNull ImageView imgReceiveMark, @NonNull LinearLayout llCouponContent,
      @NonNull LinearLayout llTimeContainer, @NonNull TextView tag, @NonNull YxTextView tvDesc,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit, @NonNull YxTextView tvTime) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.imgReceiveMark = imgReceiveMark;
    this.llCouponContent = llCouponContent;
    this.llTimeContainer = llTimeContainer;
    this.tag = tag;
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
  public static ItemCouponListRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_coupon_list_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block sends every failed lookup to the one error path after it, while success
    // returns from inside.
    missingId: {
      // Lookups run in a fixed order, so if both btn_get and tv_time were missing, the exception
      // would name only btn_get.
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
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

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The generic lookup is checked against YxTextView on assignment, so a plain TextView with
      // id tv_desc throws a ClassCastException instead of a missing-view error.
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

      // The FrameLayout cast runs only after all nine lookups succeed, and a different root type
      // throws here.
      return new ItemCouponListRedPacketBinding((FrameLayout) rootView, btnGet, imgReceiveMark,
          llCouponContent, llTimeContainer, tag, tvDesc, tvMoney, tvMoneyUnit, tvTime);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
