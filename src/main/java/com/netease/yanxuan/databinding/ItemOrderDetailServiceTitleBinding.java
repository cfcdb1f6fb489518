/*
 * Binds the item_order_detail_service_title layout, a LinearLayout root holding a package-name
 * text and a show-order text. Both inflate methods end in bind, which resolves each id once and
 * throws a NullPointerException naming the first missing id, so a returned binding always carries
 * both views.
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

public final class ItemOrderDetailServiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvShowOrder;

  private ItemOrderDetailServiceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPackageName, @NonNull TextView tvShowOrder) {
    this.rootView = rootView;
    this.tvPackageName = tvPackageName;
    this.tvShowOrder = tvShowOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static ItemOrderDetailServiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_service_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailServiceTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tv_package_name is looked up before tv_show_order. If only tv_show_order is missing, id
    // equals R.id.tv_show_order when the block exits.
    missingId: {
      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_show_order;
      TextView tvShowOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrder == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's LinearLayout root.
      return new ItemOrderDetailServiceTitleBinding((LinearLayout) rootView, tvPackageName,
          tvShowOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
