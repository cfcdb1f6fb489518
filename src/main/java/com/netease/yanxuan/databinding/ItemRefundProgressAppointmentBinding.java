/*
 * Gives typed access to the views of the refund-progress appointment item layout. inflate builds
 * R.layout.item_refund_progress_appointment, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each required child by id, wraps the included time section in its own
 * binding, and hands everything to the private constructor. Every field is final and set once
 * there, so a holder exists only when all required views were found; otherwise bind throws and no
 * partial binding is returned.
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

/**
 * 展示上门地址信息
 */
public final class ItemRefundProgressAppointmentBinding implements ViewBinding {
  /**
   * Root of the inflated item; getRoot returns it, and it is the same object as llRefundProgress.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included time section, built by ViewTimeRefundProgressBinding.bind from the
   * child found under layout_time_refund_progress.
   */
  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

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

  /**
   * Private, so instances come only from bind, after every required view has passed its null
   * check.
   */
  private ItemRefundProgressAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llRefundProgress, @NonNull TextView tvAddressRefundProgress,
      @NonNull TextView tvAppointTimeRefundProgress, @NonNull TextView tvMobileRefundProgress,
      @NonNull TextView tvMsgOneRefundProgress, @NonNull TextView tvNameRefundProgress) {
    this.rootView = rootView;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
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
  public static ItemRefundProgressAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout parameters are resolved against
   * it, while attaching is done separately; when attachToParent is true the parent must be
   * non-null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static ItemRefundProgressAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_progress_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was not found; the lookups run in a fixed order, so when several are
    // absent only the earliest is reported.
    missingId: {
      id = R.id.layout_time_refund_progress;
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      // Not a lookup: the root itself serves as llRefundProgress, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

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

      return new ItemRefundProgressAppointmentBinding((LinearLayout) rootView,
          binding_layoutTimeRefundProgress, llRefundProgress, tvAddressRefundProgress,
          tvAppointTimeRefundProgress, tvMobileRefundProgress, tvMsgOneRefundProgress,
          tvNameRefundProgress);
    }
    // Example: if tv_mobile_refund_progress is absent, id still holds
    // R.id.tv_mobile_refund_progress, getResourceName turns it into a name ending in
    // id/tv_mobile_refund_progress, and the message becomes "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
