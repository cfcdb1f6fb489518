/*
 * Binds a package summary row built on ConstraintLayout: package name and status texts, commodity
 * name and amount texts, plus two constraint helpers, a Barrier and a Group. The helpers are
 * looked up the same way as ordinary views, so the layout must declare all six ids for bind to
 * succeed. Callers inflate through either overload or bind an existing root, then read the public
 * fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemOrderListCommodityInfoWithStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which positions itself against the views it references and has no
   * content of its own to set.
   */
  @NonNull
  public final Barrier barrierRight;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so
   * showing or hiding it can affect more than one field's view at once.
   */
  @NonNull
  public final Group groupCommodity;

  @NonNull
  public final TextView tvCommodityAmount;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageStatus;

  private ItemOrderListCommodityInfoWithStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRight, @NonNull Group groupCommodity,
      @NonNull TextView tvCommodityAmount, @NonNull TextView tvCommodityName,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackageStatus) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.groupCommodity = groupCommodity;
    this.tvCommodityAmount = tvCommodityAmount;
    this.tvCommodityName = tvCommodityName;
    this.tvPackageName = tvPackageName;
    this.tvPackageStatus = tvPackageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListCommodityInfoWithStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListCommodityInfoWithStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call even when the caller asked to attach, so addView below
    // does the attaching and bind still receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_order_list_commodity_info_with_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListCommodityInfoWithStatusBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and the first null exits the labeled block with id still set
    // to that lookup. For example, a missing tv_package_status after five hits makes the message
    // name tv_package_status.
    missingId: {
      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.group_commodity;
      Group groupCommodity = ViewBindings.findChildViewById(rootView, id);
      if (groupCommodity == null) {
        break missingId;
      }

      id = R.id.tv_commodity_amount;
      TextView tvCommodityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityAmount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_status;
      TextView tvPackageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageStatus == null) {
        break missingId;
      }

      return new ItemOrderListCommodityInfoWithStatusBinding((ConstraintLayout) rootView,
          barrierRight, groupCommodity, tvCommodityAmount, tvCommodityName, tvPackageName,
          tvPackageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
