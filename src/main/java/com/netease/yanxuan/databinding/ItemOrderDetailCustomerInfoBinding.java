/*
 * Binds the layout item_order_detail_customer_info, whose root is itself a ConsigneeInfoView. No
 * child lookup is done; bind wraps the root in a binding that exposes it both as getRoot() and as
 * consigneeInfoView.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.ConsigneeInfoView;

public final class ItemOrderDetailCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final ConsigneeInfoView rootView;

  @NonNull
  public final ConsigneeInfoView consigneeInfoView;

  private ItemOrderDetailCustomerInfoBinding(@NonNull ConsigneeInfoView rootView,
      @NonNull ConsigneeInfoView consigneeInfoView) {
    this.rootView = rootView;
    this.consigneeInfoView = consigneeInfoView;
  }

  @Override
  @NonNull
  public ConsigneeInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailCustomerInfoBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the message rootView, before the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root object itself, so consigneeInfoView and getRoot() refer to the same
    // view. A root of another type throws a ClassCastException.
    ConsigneeInfoView consigneeInfoView = (ConsigneeInfoView) rootView;

    return new ItemOrderDetailCustomerInfoBinding((ConsigneeInfoView) rootView, consigneeInfoView);
  }
}
