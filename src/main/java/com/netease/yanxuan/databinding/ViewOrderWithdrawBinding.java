/*
 * Binds the view_order_withdraw layout: a LinearLayout root holding two description TextViews, a
 * SimpleDraweeView flag and a TextView used as a button. Both inflate methods create the root and
 * delegate to bind. bind finds the four children by id, takes the container from the root itself,
 * and returns the binding or throws for the first absent id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewOrderWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView orderWithdrawFlag;

  @NonNull
  public final TextView prefixDesc;

  @NonNull
  public final TextView withdrawBtn;

  /**
   * This refers to the same LinearLayout as rootView, so withdrawContainer and getRoot() return
   * one object, and changes made through either are seen by both.
   */
  @NonNull
  public final LinearLayout withdrawContainer;

  private ViewOrderWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView orderWithdrawFlag, @NonNull TextView prefixDesc,
      @NonNull TextView withdrawBtn, @NonNull LinearLayout withdrawContainer) {
    this.rootView = rootView;
    this.desc = desc;
    this.orderWithdrawFlag = orderWithdrawFlag;
    this.prefixDesc = prefixDesc;
    this.withdrawBtn = withdrawBtn;
    this.withdrawContainer = withdrawContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached in the next step.
    View root = inflater.inflate(R.layout.view_order_withdraw, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.order_withdraw_flag;
      SimpleDraweeView orderWithdrawFlag = ViewBindings.findChildViewById(rootView, id);
      if (orderWithdrawFlag == null) {
        break missingId;
      }

      id = R.id.prefix_desc;
      TextView prefixDesc = ViewBindings.findChildViewById(rootView, id);
      if (prefixDesc == null) {
        break missingId;
      }

      id = R.id.withdraw_btn;
      TextView withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // The container is not looked up by id; the root itself is used, so no missing-view check
      // applies to it. A root that is not a LinearLayout throws ClassCastException here, and only
      // after all four children were found.
      LinearLayout withdrawContainer = (LinearLayout) rootView;

      return new ViewOrderWithdrawBinding((LinearLayout) rootView, desc, orderWithdrawFlag,
          prefixDesc, withdrawBtn, withdrawContainer);
    }
    // Example: if only withdraw_btn is absent, the first three checks pass, id is
    // R.id.withdraw_btn at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
