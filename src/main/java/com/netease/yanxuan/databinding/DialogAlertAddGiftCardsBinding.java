/*
 * Wraps the views of the add-gift-card alert layout, whose root is a LinearLayout, in one object
 * that exposes two buttons, a divider view, a title and an AutoSegEditText input as public final
 * fields. Both inflate overloads end in bind, which finds each child by ID in a fixed order and
 * builds the object only when all five exist. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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
import com.netease.yanxuan.common.view.clearedittext.AutoSegEditText;

public final class DialogAlertAddGiftCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final AutoSegEditText edtAlertInputKey;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which pass non-null
   * views only.
   */
  private DialogAlertAddGiftCardsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive,
      @NonNull AutoSegEditText edtAlertInputKey, @NonNull View line,
      @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.edtAlertInputKey = edtAlertInputKey;
    this.line = line;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertAddGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertAddGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build fitting layout params without
    // attaching. Attaching happens separately below, so bind gets the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_alert_add_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertAddGiftCardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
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

      id = R.id.edt_alert_input_key;
      // The view with this ID must be an AutoSegEditText. Any other class makes the implicit cast
      // of the generic result throw ClassCastException.
      AutoSegEditText edtAlertInputKey = ViewBindings.findChildViewById(rootView, id);
      if (edtAlertInputKey == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a root that is not a
      // LinearLayout.
      return new DialogAlertAddGiftCardsBinding((LinearLayout) rootView, btnAlertNegative,
          btnAlertPositive, edtAlertInputKey, line, tvAlertTitle);
    }
    // Only the first absent view is reported. For example, if line and tv_alert_title are both
    // missing, the message names line, because the block exits before tv_alert_title is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
