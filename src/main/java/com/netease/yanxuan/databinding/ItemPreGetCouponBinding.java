/*
 * Binds the pre-get coupon item: a LinearLayout root with a time container, description and time
 * texts of type YxTextView, and amount and amount-unit TextViews. bind resolves the five children
 * in order and stops at the first missing one, throwing NullPointerException with its resource
 * name. inflate builds the layout and delegates to bind, and getRoot returns the LinearLayout root
 * for the caller to place.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemPreGetCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimeContainer;

  /**
   * Typed as YxTextView, so a view with this id of another class fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final YxTextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final YxTextView tvTime;

  private ItemPreGetCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimeContainer, @NonNull YxTextView tvDesc,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit, @NonNull YxTextView tvTime) {
    this.rootView = rootView;
    this.llTimeContainer = llTimeContainer;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreGetCouponBinding bind(@NonNull View rootView) {
    // Carries the id being resolved out of the labeled block after a break.
    int id;
    missingId: {
      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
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

      // This is the last lookup, and the holder is built only when it succeeds too.
      id = R.id.tv_time;
      YxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, or it throws ClassCastException.
      return new ItemPreGetCouponBinding((LinearLayout) rootView, llTimeContainer, tvDesc, tvMoney,
          tvMoneyUnit, tvTime);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPreGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_pre_get_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
