/*
 * Binds the item_refund_progress_appointment2 layout: a LinearLayout root, also exposed as
 * llRefundProgress, with five TextViews for address, appointment time, mobile, a message and a
 * name. bind casts the root first, then resolves the five text views in order, stopping at the
 * first one missing and throwing with its resource name. Instances are created only once every
 * lookup succeeds, so all fields are non-null.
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

public final class ItemRefundProgressAppointment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child; it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final TextView tvAddressRefundProgress;

  @NonNull
  public final TextView tvAppointTimeRefundProgress;

  @NonNull
  public final TextView tvMobileRefundProgress;

  @NonNull
  public final TextView tvMsgOneRefundProgress;

  @NonNull
  public final TextView tvNameRefundProgress;

  private ItemRefundProgressAppointment2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRefundProgress, @NonNull TextView tvAddressRefundProgress,
      @NonNull TextView tvAppointTimeRefundProgress, @NonNull TextView tvMobileRefundProgress,
      @NonNull TextView tvMsgOneRefundProgress, @NonNull TextView tvNameRefundProgress) {
    this.rootView = rootView;
    this.llRefundProgress = llRefundProgress;
    this.tvAddressRefundProgress = tvAddressRefundProgress;
    this.tvAppointTimeRefundProgress = tvAppointTimeRefundProgress;
    this.tvMobileRefundProgress = tvMobileRefundProgress;
    this.tvMsgOneRefundProgress = tvMsgOneRefundProgress;
    this.tvNameRefundProgress = tvNameRefundProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressAppointment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressAppointment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The add below is optional and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_refund_progress_appointment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressAppointment2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    LinearLayout llRefundProgress = (LinearLayout) rootView;

    // Casting before the labeled block means a root of the wrong type throws ClassCastException
    // instead of the missing-view message.
    int id;
    missingId: {
      id = R.id.tv_address_refund_progress;
      TextView tvAddressRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRefundProgress == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_refund_progress;
      TextView tvAppointTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeRefundProgress == null) {
        break missingId;
      }

      id = R.id.tv_mobile_refund_progress;
      TextView tvMobileRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileRefundProgress == null) {
        break missingId;
      }

      id = R.id.tv_msg_one_refund_progress;
      TextView tvMsgOneRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgOneRefundProgress == null) {
        break missingId;
      }

      id = R.id.tv_name_refund_progress;
      TextView tvNameRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRefundProgress == null) {
        break missingId;
      }

      // Example: with only tv_mobile_refund_progress missing, the first two lookups succeed, the
      // third breaks out, and the message names that id. The last two are never searched.
      return new ItemRefundProgressAppointment2Binding((LinearLayout) rootView, llRefundProgress,
          tvAddressRefundProgress, tvAppointTimeRefundProgress, tvMobileRefundProgress,
          tvMsgOneRefundProgress, tvNameRefundProgress);
    }
    // id always equals the id of the lookup that failed, since it is set just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
