/*
 * Wraps the invalid-coupon divider layout, whose LinearLayout root has no child views bound, so
 * the holder carries only the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemPickupCouponInvalidDividerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPickupCouponInvalidDividerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupCouponInvalidDividerItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit check is the only guard; it
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new ItemPickupCouponInvalidDividerItemBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ItemPickupCouponInvalidDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupCouponInvalidDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pickup_coupon_invalid_divider_item, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
