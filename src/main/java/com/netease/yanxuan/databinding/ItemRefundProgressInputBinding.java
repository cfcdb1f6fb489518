/*
 * Wraps the item_refund_progress_input layout: the same button, inputs and TextViews as the input2
 * variant, plus an included time section exposed as a nested ViewTimeRefundProgressBinding. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds eleven views by id,
 * wraps the time section, reuses the root as llRefundProgress, and only then runs the private
 * constructor. A missing id ends in a NullPointerException that names it, so a returned object
 * never holds a null field.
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

public final class ItemRefundProgressInputBinding implements ViewBinding {
  /**
   * The object getRoot hands out, identical to llRefundProgress.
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

  /**
   * A nested binding rather than a plain view; the included section's own views are reached
   * through it, and its root through layoutTimeRefundProgress.getRoot().
   */
  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

  @NonNull
  public final LinearLayout llInputRefundProgress;

  /**
   * Filled with the root view itself in bind, not found by id.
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

  /**
   * Called only from bind, once all eleven lookups and the nested bind have succeeded.
   */
  private ItemRefundProgressInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitRefundProgress, @NonNull EditText etCompanyRefundProgress,
      @NonNull EditText etMoneyRefundProgress, @NonNull EditText etNumberRefundProgress,
      @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llInputRefundProgress, @NonNull LinearLayout llRefundProgress,
      @NonNull TextView refundProgressAddressTv, @NonNull TextView refundProgressConsigneeTv,
      @NonNull TextView refundProgressMobileTv, @NonNull TextView tvExtraRefundProgress,
      @NonNull TextView tvMsgOneRefundProgress) {
    this.rootView = rootView;
    this.btnSubmitRefundProgress = btnSubmitRefundProgress;
    this.etCompanyRefundProgress = etCompanyRefundProgress;
    this.etMoneyRefundProgress = etMoneyRefundProgress;
    this.etNumberRefundProgress = etNumberRefundProgress;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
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
  public static ItemRefundProgressInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, since attaching is decided on the next lines
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.item_refund_progress_input, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order listed and throws for the first one not found below rootView.
   */
  @NonNull
  public static ItemRefundProgressInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the code after this block, with id naming the view that was
    // not found.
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

      id = R.id.layout_time_refund_progress;
      // Kept as a plain View because it is only handed on to the nested bind, not used as a
      // specific widget type.
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      // The nested bind runs before ll_input_refund_progress is checked, and nothing here catches
      // an exception it throws, so such an exception leaves this method directly, bypassing the
      // missing-id message below.
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      id = R.id.ll_input_refund_progress;
      LinearLayout llInputRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (llInputRefundProgress == null) {
        break missingId;
      }

      // No lookup and no change to id; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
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

      return new ItemRefundProgressInputBinding((LinearLayout) rootView, btnSubmitRefundProgress,
          etCompanyRefundProgress, etMoneyRefundProgress, etNumberRefundProgress,
          binding_layoutTimeRefundProgress, llInputRefundProgress, llRefundProgress,
          refundProgressAddressTv, refundProgressConsigneeTv, refundProgressMobileTv,
          tvExtraRefundProgress, tvMsgOneRefundProgress);
    }
    // Example: if both et_money_refund_progress and tv_msg_one_refund_progress are absent, the
    // earlier check breaks first, so the message names only et_money_refund_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
