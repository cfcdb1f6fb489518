/*
 * Binds the views of the dialog_alert_send_email layout: a LinearLayout root holding a
 * ClearEditText, a title TextView, two Buttons and a view with id line. Both inflate overloads end
 * in bind, and bind can also be called on a root inflated elsewhere. bind returns a binding only
 * once every child is found, so no field of a returned binding is ever null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.clearedittext.ClearEditText;

public final class DialogAlertSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText alertEmail;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final View line;

  private DialogAlertSendEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText alertEmail, @NonNull TextView alertTitle,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive, @NonNull View line) {
    this.rootView = rootView;
    this.alertEmail = alertEmail;
    this.alertTitle = alertTitle;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so the layout_ attributes
    // on its XML root are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it only uses parent to build the root's layout
    // params, and addView attaches it afterwards. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alert_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertSendEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alert_email;
      ClearEditText alertEmail = ViewBindings.findChildViewById(rootView, id);
      if (alertEmail == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_alert_negative;
      Button btnAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertNegative == null) {
        break missingId;
      }

      id = R.id.btn_alert_positive;
      Button btnAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertPositive == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new DialogAlertSendEmailBinding((LinearLayout) rootView, alertEmail, alertTitle,
          btnAlertNegative, btnAlertPositive, line);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // alert_email exists but alert_title does not, the message ends with the full resource name of
    // alert_title, in package:id/alert_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
