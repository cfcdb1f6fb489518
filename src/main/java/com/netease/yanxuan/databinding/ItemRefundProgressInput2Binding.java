/*
 * Wraps the item_refund_progress_input2 layout so callers can reach its submit button, three
 * EditText inputs and several TextViews through public final fields instead of doing their own
 * lookups. Control always runs from either inflate overload into bind. bind looks up ten child
 * views by id under a LinearLayout root and reuses the root itself as llRefundProgress. It either
 * returns a fully filled instance or throws, so no field of a returned object is null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemRefundProgressInput2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same LinearLayout object as llRefundProgress.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitRefundProgress;

  @NonNull
  public final EditText etCompanyRefundProgress;

  @NonNull
  public final EditText etMoneyRefundProgress;

  @NonNull
  public final EditText etNumberRefundProgress;

  @NonNull
  public final LinearLayout llInputRefundProgress;

  /**
   * No id lookup fills this field; bind assigns it the root view, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final TextView refundProgressAddressTv;

  @NonNull
  public final TextView refundProgressConsigneeTv;

  @NonNull
  public final TextView refundProgressMobileTv;

  @NonNull
  public final TextView tvExtraRefundProgress;

  @NonNull
  public final TextView tvMsgOneRefundProgress;

  private ItemRefundProgressInput2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitRefundProgress, @NonNull EditText etCompanyRefundProgress,
      @NonNull EditText etMoneyRefundProgress, @NonNull EditText etNumberRefundProgress,
      @NonNull LinearLayout llInputRefundProgress, @NonNull LinearLayout llRefundProgress,
      @NonNull TextView refundProgressAddressTv, @NonNull TextView refundProgressConsigneeTv,
      @NonNull TextView refundProgressMobileTv, @NonNull TextView tvExtraRefundProgress,
      @NonNull TextView tvMsgOneRefundProgress) {
    this.rootView = rootView;
    this.btnSubmitRefundProgress = btnSubmitRefundProgress;
    this.etCompanyRefundProgress = etCompanyRefundProgress;
    this.etMoneyRefundProgress = etMoneyRefundProgress;
    this.etNumberRefundProgress = etNumberRefundProgress;
    this.llInputRefundProgress = llInputRefundProgress;
    this.llRefundProgress = llRefundProgress;
    this.refundProgressAddressTv = refundProgressAddressTv;
    this.refundProgressConsigneeTv = refundProgressConsigneeTv;
    this.refundProgressMobileTv = refundProgressMobileTv;
    this.tvExtraRefundProgress = tvExtraRefundProgress;
    this.tvMsgOneRefundProgress = tvMsgOneRefundProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressInput2Binding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false): there is no parent to build layout parameters
    // from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can create layout parameters
    // for that parent without adding the view; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.item_refund_progress_input2, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when rootView is a LinearLayout with all ten ids below it; otherwise it stops at
   * the first id missing in the order listed here.
   */
  @NonNull
  public static ItemRefundProgressInput2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the id that failed, skips the return, and
    // falls through to the throw after the block.
    missingId: {
      id = R.id.btn_submit_refund_progress;
      Button btnSubmitRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRefundProgress == null) {
        break missingId;
      }

      id = R.id.et_company_refund_progress;
      EditText etCompanyRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyRefundProgress == null) {
        break missingId;
      }

      id = R.id.et_money_refund_progress;
      EditText etMoneyRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (etMoneyRefundProgress == null) {
        break missingId;
      }

      id = R.id.et_number_refund_progress;
      EditText etNumberRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (etNumberRefundProgress == null) {
        break missingId;
      }

      id = R.id.ll_input_refund_progress;
      LinearLayout llInputRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (llInputRefundProgress == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged here; a root that is not a LinearLayout
      // fails this cast with a ClassCastException rather than the named-id error.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

      id = R.id.refund_progress_address_tv;
      TextView refundProgressAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (refundProgressAddressTv == null) {
        break missingId;
      }

      id = R.id.refund_progress_consignee_tv;
      TextView refundProgressConsigneeTv = ViewBindings.findChildViewById(rootView, id);
      if (refundProgressConsigneeTv == null) {
        break missingId;
      }

      id = R.id.refund_progress_mobile_tv;
      TextView refundProgressMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (refundProgressMobileTv == null) {
        break missingId;
      }

      id = R.id.tv_extra_refund_progress;
      TextView tvExtraRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraRefundProgress == null) {
        break missingId;
      }

      id = R.id.tv_msg_one_refund_progress;
      TextView tvMsgOneRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOneRefundProgress == null) {
        break missingId;
      }

      return new ItemRefundProgressInput2Binding((LinearLayout) rootView, btnSubmitRefundProgress,
          etCompanyRefundProgress, etMoneyRefundProgress, etNumberRefundProgress,
          llInputRefundProgress, llRefundProgress, refundProgressAddressTv,
          refundProgressConsigneeTv, refundProgressMobileTv, tvExtraRefundProgress,
          tvMsgOneRefundProgress);
    }
    // Example: if only tv_extra_refund_progress is absent, id holds R.id.tv_extra_refund_progress
    // at this point, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
