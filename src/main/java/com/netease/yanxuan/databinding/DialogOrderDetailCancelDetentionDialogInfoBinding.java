/*
 * Binds the order cancel detention dialog layout: a full-refund container, a title, two buttons
 * and two refund amount texts under a FrameLayout root. Callers get a binding from inflate or
 * bind. bind resolves six ids one by one, and any absent one aborts with a NullPointerException
 * naming it, so a returned binding carries all six views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogOrderDetailCancelDetentionDialogInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fullRefundContainer;

  @NonNull
  public final Button fullRefundLeftBtn;

  @NonNull
  public final Button fullRefundRightBtn;

  @NonNull
  public final TextView fullRefundTitle;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final TextView refundAmountDesc;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked.
   */
  private DialogOrderDetailCancelDetentionDialogInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fullRefundContainer, @NonNull Button fullRefundLeftBtn,
      @NonNull Button fullRefundRightBtn, @NonNull TextView fullRefundTitle,
      @NonNull TextView refundAmount, @NonNull TextView refundAmountDesc) {
    this.rootView = rootView;
    this.fullRefundContainer = fullRefundContainer;
    this.fullRefundLeftBtn = fullRefundLeftBtn;
    this.fullRefundRightBtn = fullRefundRightBtn;
    this.fullRefundTitle = fullRefundTitle;
    this.refundAmount = refundAmount;
    this.refundAmountDesc = refundAmountDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailCancelDetentionDialogInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Single-argument form for callers that place the returned root themselves; the root stays
    // detached, with no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailCancelDetentionDialogInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. When attachToParent is true, a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_detail_cancel_detention_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailCancelDetentionDialogInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the return and leaves id at the view that failed.
    // For example, with both buttons present and full_refund_title absent, the exception names
    // full_refund_title even if refund_amount is also missing.
    missingId: {
      id = R.id.full_refund_container;
      LinearLayout fullRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundContainer == null) {
        break missingId;
      }

      id = R.id.full_refund_left_btn;
      Button fullRefundLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundLeftBtn == null) {
        break missingId;
      }

      id = R.id.full_refund_right_btn;
      Button fullRefundRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundRightBtn == null) {
        break missingId;
      }

      id = R.id.full_refund_title;
      TextView fullRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullRefundTitle == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refund_amount_desc;
      TextView refundAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountDesc == null) {
        break missingId;
      }

      // The root cast is done last, so a wrong root type surfaces as ClassCastException only after
      // all six lookups pass.
      return new DialogOrderDetailCancelDetentionDialogInfoBinding((FrameLayout) rootView,
          fullRefundContainer, fullRefundLeftBtn, fullRefundRightBtn, fullRefundTitle, refundAmount,
          refundAmountDesc);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
