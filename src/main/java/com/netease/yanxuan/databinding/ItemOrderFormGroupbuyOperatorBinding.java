/*
 * Binds a layout whose LinearLayout root holds a single button, exposing that button as a typed
 * field. Inflating always runs through bind, which looks up the button and fails with its id if
 * the layout lacks it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderFormGroupbuyOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderFormOperatorGroupbuy;

  private ItemOrderFormGroupbuyOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderFormOperatorGroupbuy) {
    this.rootView = rootView;
    this.btnOrderFormOperatorGroupbuy = btnOrderFormOperatorGroupbuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFormGroupbuyOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFormGroupbuyOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params on the root
    // without letting the inflater attach it. A null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_order_form_groupbuy_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFormGroupbuyOperatorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_order_form_operator_groupbuy;
      Button btnOrderFormOperatorGroupbuy = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorGroupbuy == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; another root type throws ClassCastException here,
      // after the button lookup has already succeeded.
      return new ItemOrderFormGroupbuyOperatorBinding((LinearLayout) rootView,
          btnOrderFormOperatorGroupbuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
