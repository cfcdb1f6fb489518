/*
 * Binds the layout item_order_detail_custom_service_holder, whose LinearLayout root must contain
 * one OrderDetailCustomServiceView with id custom_view. inflate creates the tree and passes the
 * root to bind, which finds that child and stores it with the root through the private
 * constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.OrderDetailCustomServiceView;

public final class ItemOrderDetailCustomServiceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailCustomServiceView customView;

  private ItemOrderDetailCustomServiceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailCustomServiceView customView) {
    this.rootView = rootView;
    this.customView = customView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailCustomServiceHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailCustomServiceHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the new root. Attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_custom_service_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailCustomServiceHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If custom_view is not found, the break skips the return, and the throw below names
    // R.id.custom_view as the missing id.
    missingId: {
      id = R.id.custom_view;
      OrderDetailCustomServiceView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws a ClassCastException.
      return new ItemOrderDetailCustomServiceHolderBinding((LinearLayout) rootView, customView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
