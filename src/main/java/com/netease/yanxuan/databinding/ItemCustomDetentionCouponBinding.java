/*
 * Wraps the item_custom_detention_coupon layout, a FrameLayout root with four TextViews, in an
 * object that holds direct references to those views. Callers either go through inflate, which
 * delegates to bind, or pass an already inflated root straight to bind. In both cases bind finds
 * each child by ID once, and the fields never change afterwards. A layout that lacks any of the
 * four IDs fails when bind runs, not later when a field is first used.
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

import com.netease.yanxuan.R;

public final class ItemCustomDetentionCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView couponPostfix;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  private ItemCustomDetentionCouponBinding(@NonNull FrameLayout rootView,
      @NonNull TextView couponPostfix, @NonNull TextView couponValue, @NonNull TextView desc,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.couponPostfix = couponPostfix;
    this.couponValue = couponValue;
    this.desc = desc;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomDetentionCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomDetentionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_detention_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomDetentionCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if couponPostfix is
    // found but coupon_value is absent, id still holds R.id.coupon_value when the block exits, and
    // the exception names coupon_value.
    missingId: {
      id = R.id.coupon_postfix;
      TextView couponPostfix = ViewBindings.findChildViewById(rootView, id);
      if (couponPostfix == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Otherwise this cast throws ClassCastException, even though
      // all four children were found.
      return new ItemCustomDetentionCouponBinding((FrameLayout) rootView, couponPostfix,
          couponValue, desc, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
