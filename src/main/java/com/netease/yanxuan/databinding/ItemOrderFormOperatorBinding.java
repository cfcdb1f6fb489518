/*
 * Binds the item_order_form_operator layout: a LinearLayout root with two Buttons and three
 * TextViews exposed as public final fields. Callers get an instance by inflating, which routes the
 * new tree through bind, or by calling bind on an existing tree. bind fetches the five children in
 * order and, on the first missing one, throws a NullPointerException naming its resource, so no
 * instance is ever built with an absent view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class ItemOrderFormOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderFormOperatorPay;

  @NonNull
  public final Button btnOrderFormOperatorRebuy;

  @NonNull
  public final TextView payDesc;

  @NonNull
  public final TextView tvOrderFormText;

  @NonNull
  public final TextView tvOrderFormTitle;

  private ItemOrderFormOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderFormOperatorPay, @NonNull Button btnOrderFormOperatorRebuy,
      @NonNull TextView payDesc, @NonNull TextView tvOrderFormText,
      @NonNull TextView tvOrderFormTitle) {
    this.rootView = rootView;
    this.btnOrderFormOperatorPay = btnOrderFormOperatorPay;
    this.btnOrderFormOperatorRebuy = btnOrderFormOperatorRebuy;
    this.payDesc = payDesc;
    this.tvOrderFormText = tvOrderFormText;
    this.tvOrderFormTitle = tvOrderFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFormOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attach, so the root gets no layout params
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFormOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, the inflater would return the parent instead of the inflated view.
    // Passing false and adding separately keeps root equal to the layout's own root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_order_form_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFormOperatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run in the written order and stop at the first miss. If both pay_desc and
    // tv_order_form_title are absent, only pay_desc is reported.
    missingId: {
      id = R.id.btn_order_form_operator_pay;
      Button btnOrderFormOperatorPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorPay == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_rebuy;
      Button btnOrderFormOperatorRebuy = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorRebuy == null) {
        break missingId;
      }

      id = R.id.pay_desc;
      TextView payDesc = ViewBindings.findChildViewById(rootView, id);
      if (payDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_form_text;
      TextView tvOrderFormText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormText == null) {
        break missingId;
      }

      id = R.id.tv_order_form_title;
      TextView tvOrderFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormTitle == null) {
        break missingId;
      }

      // The two Buttons and the three TextViews share types, so the argument order must match the
      // constructor's parameter order or a field silently receives the wrong view.
      return new ItemOrderFormOperatorBinding((LinearLayout) rootView, btnOrderFormOperatorPay,
          btnOrderFormOperatorRebuy, payDesc, tvOrderFormText, tvOrderFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
