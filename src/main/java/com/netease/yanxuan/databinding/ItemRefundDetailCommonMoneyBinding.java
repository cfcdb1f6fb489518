/*
 * Binds item_refund_detail_common_money, a LinearLayout root, to an ImageView ivHelpRefundDetail
 * and a TextView tvSumRefundDetail. inflate builds the view tree and hands it to bind. bind looks
 * up the two ids in turn and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemRefundDetailCommonMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelpRefundDetail;

  @NonNull
  public final TextView tvSumRefundDetail;

  private ItemRefundDetailCommonMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHelpRefundDetail, @NonNull TextView tvSumRefundDetail) {
    this.rootView = rootView;
    this.ivHelpRefundDetail = ivHelpRefundDetail;
    this.tvSumRefundDetail = tvSumRefundDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundDetailCommonMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the root is returned detached even if a parent is given, and the
   * caller is then responsible for adding it to a hierarchy.
   */
  @NonNull
  public static ItemRefundDetailCommonMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_detail_common_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundDetailCommonMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names iv_help_refund_detail.
      id = com.netease.yanxuan.R.id.iv_help_refund_detail;
      @Nullable ImageView ivHelpRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpRefundDetail == null) {
        break missingId;
      }

      id = com.netease.yanxuan.R.id.tv_sum_refund_detail;
      @Nullable TextView tvSumRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSumRefundDetail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // both lookups have succeeded.
      return new ItemRefundDetailCommonMoneyBinding((LinearLayout) rootView, ivHelpRefundDetail,
          tvSumRefundDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
