/*
 * Wraps the receipt-confirmation dialog layout, whose root is a LinearLayout, and holds final
 * references to its child views, including a nested binding for an included package-info layout.
 * Both inflate overloads end in bind, which looks up every required child by id in a fixed order.
 * The object is built only once all of them are found. Callers then read the public fields instead
 * of searching the view tree again.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.view.ReceivePointsBar;

public final class DialogReceiptConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseConfirmDialog;

  @NonNull
  public final Button btnCommentNow;

  @NonNull
  public final Button btnReviewOrder;

  @NonNull
  public final ReceivePointsBar lvReceiptTips;

  @NonNull
  public final View sdvBannerSpace;

  @NonNull
  public final SimpleDraweeView sdvOrderBanner;

  @NonNull
  public final View viewDialogTop;

  /**
   * Holds the nested binding for the included package-info layout rather than its raw view, so
   * that layout's children are reached through this object.
   */
  @NonNull
  public final ItemMyOrderPackageInfoBinding viewMyOrderPackage;

  private DialogReceiptConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseConfirmDialog, @NonNull Button btnCommentNow,
      @NonNull Button btnReviewOrder, @NonNull ReceivePointsBar lvReceiptTips,
      @NonNull View sdvBannerSpace, @NonNull SimpleDraweeView sdvOrderBanner,
      @NonNull View viewDialogTop, @NonNull ItemMyOrderPackageInfoBinding viewMyOrderPackage) {
    this.rootView = rootView;
    this.btnCloseConfirmDialog = btnCloseConfirmDialog;
    this.btnCommentNow = btnCommentNow;
    this.btnReviewOrder = btnReviewOrder;
    this.lvReceiptTips = lvReceiptTips;
    this.sdvBannerSpace = sdvBannerSpace;
    this.sdvOrderBanner = sdvOrderBanner;
    this.viewDialogTop = viewDialogTop;
    this.viewMyOrderPackage = viewMyOrderPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the layout's own root. Attaching here instead would make
    // inflate return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_receipt_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was not found. Only the first gap in this order is reported.
    missingId: {
      id = R.id.btn_close_confirm_dialog;
      ImageView btnCloseConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseConfirmDialog == null) {
        break missingId;
      }

      id = R.id.btn_comment_now;
      Button btnCommentNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentNow == null) {
        break missingId;
      }

      id = R.id.btn_review_order;
      Button btnReviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewOrder == null) {
        break missingId;
      }

      id = R.id.lv_receipt_tips;
      ReceivePointsBar lvReceiptTips = ViewBindings.findChildViewById(rootView, id);
      if (lvReceiptTips == null) {
        break missingId;
      }

      id = R.id.sdv_banner_space;
      View sdvBannerSpace = ViewBindings.findChildViewById(rootView, id);
      if (sdvBannerSpace == null) {
        break missingId;
      }

      id = R.id.sdv_order_banner;
      SimpleDraweeView sdvOrderBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvOrderBanner == null) {
        break missingId;
      }

      id = R.id.view_dialog_top;
      View viewDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogTop == null) {
        break missingId;
      }

      id = R.id.view_my_order_package;
      View viewMyOrderPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewMyOrderPackage == null) {
        break missingId;
      }
      // The found view is passed to ItemMyOrderPackageInfoBinding.bind so the field exposes a
      // typed binding instead of a plain View.
      ItemMyOrderPackageInfoBinding binding_viewMyOrderPackage = ItemMyOrderPackageInfoBinding.bind(viewMyOrderPackage);

      // The cast requires rootView to be a LinearLayout, the root of this layout; any other view
      // type throws ClassCastException here.
      return new DialogReceiptConfirmBinding((LinearLayout) rootView, btnCloseConfirmDialog,
          btnCommentNow, btnReviewOrder, lvReceiptTips, sdvBannerSpace, sdvOrderBanner,
          viewDialogTop, binding_viewMyOrderPackage);
    }
    // Reached only through a break. For example, if btn_review_order is absent but the two earlier
    // buttons exist, id is still R.id.btn_review_order, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
