/*
 * Binds the item_coupon_list_others_title layout, whose root is itself a TextView with no bound
 * children. The binding holds only that view, and getRoot returns it typed as TextView. bind
 * checks for null and then casts.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemCouponListOthersTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCouponListOthersTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListOthersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListOthersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Attachment is done manually below, so a null parent is
    // allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.item_coupon_list_others_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListOthersTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null argument fail immediately
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the inflated root is a TextView, and any other view class throws a
    // ClassCastException.
    return new ItemCouponListOthersTitleBinding((TextView) rootView);
  }
}
