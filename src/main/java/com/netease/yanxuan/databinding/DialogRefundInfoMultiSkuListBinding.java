/*
 * Binds the refund info multi-SKU list dialog layout: a cancel image, a title text and a
 * refreshable recycler list under a LinearLayout root. inflate inflates without attaching,
 * optionally adds the root to the parent, and passes it to bind. bind resolves the three children
 * in order and builds the binding only if all are present; otherwise it throws naming the missing
 * one.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

/**
 * A view binding for {@link R.layout#dialog_refund_info_multi_sku_list}.
 */
public final class DialogRefundInfoMultiSkuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogCancel;

  @NonNull
  public final HTRefreshRecyclerView rvRefundInfoMultiSkuDialogList;

  @NonNull
  public final TextView tvRefundInfoMultiSkuListDialogTitle;

  private DialogRefundInfoMultiSkuListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogCancel,
      @NonNull HTRefreshRecyclerView rvRefundInfoMultiSkuDialogList,
      @NonNull TextView tvRefundInfoMultiSkuListDialogTitle) {
    this.rootView = rootView;
    this.ivDialogCancel = ivDialogCancel;
    this.rvRefundInfoMultiSkuDialogList = rvRefundInfoMultiSkuDialogList;
    this.tvRefundInfoMultiSkuListDialogTitle = tvRefundInfoMultiSkuListDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundInfoMultiSkuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. The inflater
   * itself is always told not to attach, so the view is added at most once.
   */
  @NonNull
  public static DialogRefundInfoMultiSkuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_refund_info_multi_sku_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root for the final cast. Children are searched for by id under
   * rootView, so they need not be direct children.
   */
  @NonNull
  public static DialogRefundInfoMultiSkuListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup skip the constructor with id naming the view it
    // failed on.
    missingId: {
      id = R.id.ivDialogCancel;
      ImageView ivDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCancel == null) {
        break missingId;
      }

      id = R.id.rvRefundInfoMultiSkuDialogList;
      HTRefreshRecyclerView rvRefundInfoMultiSkuDialogList = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundInfoMultiSkuDialogList == null) {
        break missingId;
      }

      id = R.id.tvRefundInfoMultiSkuListDialogTitle;
      TextView tvRefundInfoMultiSkuListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundInfoMultiSkuListDialogTitle == null) {
        break missingId;
      }

      return new DialogRefundInfoMultiSkuListBinding((LinearLayout) rootView, ivDialogCancel,
          rvRefundInfoMultiSkuDialogList, tvRefundInfoMultiSkuListDialogTitle);
    }
    // For example, if ivDialogCancel is found but rvRefundInfoMultiSkuDialogList is not, the loop
    // stops at the second lookup and the message names that list id. The title lookup is never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
