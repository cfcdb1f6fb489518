/*
 * Binds the item_order_detail_rebate_pkg layout, a LinearLayout holding a check-detail text and a
 * progress text. Inflation through either inflate method ends in bind, which resolves both ids
 * once and rejects the view if either is missing, so a returned binding always has both views.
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

public final class ItemOrderDetailRebatePkgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rebatePkcCheckDetail;

  @NonNull
  public final TextView rebatePkgProgress;

  private ItemOrderDetailRebatePkgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rebatePkcCheckDetail, @NonNull TextView rebatePkgProgress) {
    this.rootView = rootView;
    this.rebatePkcCheckDetail = rebatePkcCheckDetail;
    this.rebatePkgProgress = rebatePkgProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static ItemOrderDetailRebatePkgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailRebatePkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_rebate_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRebatePkgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // rebate_pkc_check_detail is checked first, then rebate_pkg_progress. The first id that is
    // absent is the one reported.
    missingId: {
      id = R.id.rebate_pkc_check_detail;
      TextView rebatePkcCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (rebatePkcCheckDetail == null) {
        break missingId;
      }

      id = R.id.rebate_pkg_progress;
      TextView rebatePkgProgress = ViewBindings.findChildViewById(rootView, id);
      if (rebatePkgProgress == null) {
        break missingId;
      }

      // The cast assumes the bound view is the LinearLayout root of this layout.
      return new ItemOrderDetailRebatePkgBinding((LinearLayout) rootView, rebatePkcCheckDetail,
          rebatePkgProgress);
    }
    // getResourceName turns the failed numeric id into a package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
