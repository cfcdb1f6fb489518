/*
 * Binds the item_coupon_list_coupon layout: a FrameLayout root holding the coupon title view,
 * condition text and its container and more-icon, a selection marker, an unuse-reason label and a
 * suitable-goods frame. bind finds eight children by id, in constructor order, and takes the ninth
 * field, couponItemRoot, straight from the root. The first child that is absent stops the lookups,
 * and bind then throws with that child's resource name. A returned binding has every field
 * non-null and never changes them.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.coupon.view.CommonCouponTitleView;

public final class ItemCouponListCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout allContainer;

  @NonNull
  public final TextView couponItemCondition;

  @NonNull
  public final LinearLayout couponItemConditionContainer;

  @NonNull
  public final ImageView couponItemConditionMore;

  /**
   * Refers to the same object as rootView, not to a separate child, because bind assigns it from
   * rootView by cast.
   */
  @NonNull
  public final FrameLayout couponItemRoot;

  /**
   * Typed as plain View, so any view class carrying the coupon_item_selected id binds here without
   * a type mismatch.
   */
  @NonNull
  public final View couponItemSelected;

  @NonNull
  public final TextView couponItemUnuseReason;

  @NonNull
  public final CommonCouponTitleView couponTitleView;

  @NonNull
  public final FrameLayout flSuitableGoods;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemCouponListCouponBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout allContainer, @NonNull TextView couponItemCondition,
      @NonNull LinearLayout couponItemConditionContainer, @NonNull ImageView couponItemConditionMore,
      @NonNull FrameLayout couponItemRoot, @NonNull View couponItemSelected,
      @NonNull TextView couponItemUnuseReason, @NonNull CommonCouponTitleView couponTitleView,
      @NonNull FrameLayout flSuitableGoods) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.couponItemCondition = couponItemCondition;
    this.couponItemConditionContainer = couponItemConditionContainer;
    this.couponItemConditionMore = couponItemConditionMore;
    this.couponItemRoot = couponItemRoot;
    this.couponItemSelected = couponItemSelected;
    this.couponItemUnuseReason = couponItemUnuseReason;
    this.couponTitleView = couponTitleView;
    this.flSuitableGoods = flSuitableGoods;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_coupon_list_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListCouponBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block routes every failed lookup to the single error path after it. Success
    // returns from inside the block.
    missingId: {
      // The order matters for error reporting: if all_container and fl_suitable_goods were both
      // absent, only all_container would be named.
      id = R.id.all_container;
      RelativeLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.coupon_item_condition;
      TextView couponItemCondition = ViewBindings.findChildViewById(rootView, id);
      if (couponItemCondition == null) {
        break missingId;
      }

      id = R.id.coupon_item_condition_container;
      LinearLayout couponItemConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponItemConditionContainer == null) {
        break missingId;
      }

      id = R.id.coupon_item_condition_more;
      ImageView couponItemConditionMore = ViewBindings.findChildViewById(rootView, id);
      if (couponItemConditionMore == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because findChildViewById looks only beneath rootView and
      // never returns rootView itself. This step cannot reach the missing-view path, although a
      // non-FrameLayout root would throw a ClassCastException here.
      FrameLayout couponItemRoot = (FrameLayout) rootView;

      id = R.id.coupon_item_selected;
      View couponItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (couponItemSelected == null) {
        break missingId;
      }

      id = R.id.coupon_item_unuse_reason;
      TextView couponItemUnuseReason = ViewBindings.findChildViewById(rootView, id);
      if (couponItemUnuseReason == null) {
        break missingId;
      }

      id = R.id.coupon_title_view;
      // The generic lookup result is checked against CommonCouponTitleView on assignment, so a
      // view of another class with this id throws a ClassCastException.
      CommonCouponTitleView couponTitleView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleView == null) {
        break missingId;
      }

      id = R.id.fl_suitable_goods;
      FrameLayout flSuitableGoods = ViewBindings.findChildViewById(rootView, id);
      if (flSuitableGoods == null) {
        break missingId;
      }

      return new ItemCouponListCouponBinding((FrameLayout) rootView, allContainer,
          couponItemCondition, couponItemConditionContainer, couponItemConditionMore,
          couponItemRoot, couponItemSelected, couponItemUnuseReason, couponTitleView,
          flSuitableGoods);
    }
    // id holds the last id assigned before the break, which names the child that was not found,
    // for example package:id/coupon_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
