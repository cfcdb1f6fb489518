/*
 * Binds the item_coupon_list_blank layout, whose only bound view is its FrameLayout root, so the
 * binding just holds that root. With no children to look up, bind has no missing-view path and
 * rejects only a null view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemCouponListBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCouponListBlankBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.item_coupon_list_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBlankBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout would succeed and leave the binding holding null. This check
    // makes a null argument fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ItemCouponListBlankBinding((FrameLayout) rootView);
  }
}
