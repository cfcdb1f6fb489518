/*
 * Wraps the item_line_refund_detal_price_tips layout, whose root is itself the only bound view: a
 * TextView exposed both through getRoot and as payAfterUsePrice. Both inflate overloads end in
 * bind, which does no ID lookup.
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

public final class ItemLineRefundDetalPriceTipsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView payAfterUsePrice;

  private ItemLineRefundDetalPriceTipsBinding(@NonNull TextView rootView,
      @NonNull TextView payAfterUsePrice) {
    this.rootView = rootView;
    this.payAfterUsePrice = payAfterUsePrice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineRefundDetalPriceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineRefundDetalPriceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_refund_detal_price_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineRefundDetalPriceTipsBinding bind(@NonNull View rootView) {
    // Explicit check, since no lookup here would touch the root first; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens: the root is cast to TextView, so a root of another type throws
    // ClassCastException, and both fields end up as the same object.
    TextView payAfterUsePrice = (TextView) rootView;

    return new ItemLineRefundDetalPriceTipsBinding((TextView) rootView, payAfterUsePrice);
  }
}
