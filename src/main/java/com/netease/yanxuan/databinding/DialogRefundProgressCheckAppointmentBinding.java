/*
 * Binds the refund-progress appointment dialog layout under a RelativeLayout root: a confirm
 * button, a divider, and text views for name, mobile, address, time and a time prefix. inflate
 * inflates detached, adds the root to the parent only on request, and delegates to bind. bind
 * checks seven ids in a set order and throws naming the first one that is absent, so every field
 * of a built binding is non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * A view binding for {@link R.layout#dialog_refund_progress_check_appointment}.
 */
public final class DialogRefundProgressCheckAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as plain View, so bind accepts whatever widget carries the divider id in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimePrefix;

  private DialogRefundProgressCheckAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull View divider, @NonNull TextView tvAddress,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTimePrefix) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.tvAddress = tvAddress;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimePrefix = tvTimePrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundProgressCheckAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so callers attaching must
   * supply the container.
   */
  @NonNull
  public static DialogRefundProgressCheckAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent is used only for layout params
    // unless the branch below adds the view.
    View root = inflater.inflate(R.layout.dialog_refund_progress_check_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DialogRefundProgressCheckAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null lookup breaks out with id still holding its
    // resource id, and later lookups are skipped.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_prefix;
      TextView tvTimePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePrefix == null) {
        break missingId;
      }

      return new DialogRefundProgressCheckAppointmentBinding((RelativeLayout) rootView, btnConfirm,
          divider, tvAddress, tvMobile, tvName, tvTime, tvTimePrefix);
    }
    // If tv_mobile were absent, id would be R.id.tv_mobile here, and the exception message would
    // end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
