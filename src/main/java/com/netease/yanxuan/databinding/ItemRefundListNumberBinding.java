/*
 * Binds the item_refund_list_number layout, a LinearLayout root holding one required TextView for
 * the order id. inflate creates the views and delegates to bind, which throws before construction
 * if the text view is absent. Because the constructor is private and reached only from bind,
 * instances never carry a null field.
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

public final class ItemRefundListNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderIdRefundList;

  private ItemRefundListNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderIdRefundList) {
    this.rootView = rootView;
    this.tvOrderIdRefundList = tvOrderIdRefundList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundListNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundListNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; it must be non-null if attachToParent asks for
    // the add below.
    View root = inflater.inflate(R.layout.item_refund_list_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundListNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_order_id_refund_list;
      TextView tvOrderIdRefundList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdRefundList == null) {
        break missingId;
      }

      return new ItemRefundListNumberBinding((LinearLayout) rootView, tvOrderIdRefundList);
    }
    // Reached only via break, with id holding the resource that was not found. getResourceName
    // turns it into a readable package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
