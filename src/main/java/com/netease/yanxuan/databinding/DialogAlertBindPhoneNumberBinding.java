/*
 * Holds the two interactive views of the bind-phone-number alert, an ImageView and a TextView,
 * under a FrameLayout root. inflate builds the layout and hands the root to bind. bind finds both
 * children by ID and throws a NullPointerException naming the first ID that is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogAlertBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlertNegative;

  @NonNull
  public final TextView tvAlertPositive;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private DialogAlertBindPhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAlertNegative, @NonNull TextView tvAlertPositive) {
    this.rootView = rootView;
    this.ivAlertNegative = ivAlertNegative;
    this.tvAlertPositive = tvAlertPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. When requested, attaching is
    // done by addView afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBindPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_alert_negative;
      // A view with this ID that is not an ImageView causes ClassCastException from the generic
      // lookup.
      ImageView ivAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertNegative == null) {
        break missingId;
      }

      id = R.id.tv_alert_positive;
      TextView tvAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPositive == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogAlertBindPhoneNumberBinding((FrameLayout) rootView, ivAlertNegative,
          tvAlertPositive);
    }
    // If iv_alert_negative is missing, tv_alert_positive is never looked up, and the message names
    // iv_alert_negative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
