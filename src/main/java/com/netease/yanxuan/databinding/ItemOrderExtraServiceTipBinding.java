/*
 * Binds the item_order_extra_service_tip layout: a LinearLayout root with a tip TextView and a
 * second child typed only as View. inflate creates the tree and passes it to bind, which checks
 * both children in order and throws a NullPointerException naming the first absent one. Instances
 * therefore always hold non-null views.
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
import com.netease.yanxuan.R;

public final class ItemOrderExtraServiceTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView servicePointsTip;

  @NonNull
  public final View vServiceLine;

  private ItemOrderExtraServiceTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView servicePointsTip, @NonNull View vServiceLine) {
    this.rootView = rootView;
    this.servicePointsTip = servicePointsTip;
    this.vServiceLine = vServiceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderExtraServiceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderExtraServiceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_extra_service_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderExtraServiceTipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.service_points_tip;
      TextView servicePointsTip = ViewBindings.findChildViewById(rootView, id);
      if (servicePointsTip == null) {
        break missingId;
      }

      id = R.id.v_service_line;
      // Because this local is typed View, any view class under this id passes. The TextView lookup
      // above instead throws ClassCastException if its id maps to a view of another class.
      View vServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (vServiceLine == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. bind on another root type throws
      // ClassCastException even after both children are found.
      return new ItemOrderExtraServiceTipBinding((LinearLayout) rootView, servicePointsTip,
          vServiceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
