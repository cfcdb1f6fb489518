/*
 * Binds a LinearLayout-rooted dialog layout with negative and positive Buttons, an EditText for a
 * count, a divider View and a TextView. bind resolves the five by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding always carries all five.
 * inflate with a parent adds the root to it only after inflation, then goes through the same bind.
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

public final class ViewEditCountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final EditText editCommodityCountEt;

  /**
   * Typed as plain View, so whatever widget carries the line id is accepted without any check on
   * its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView loadingText;

  private ViewEditCountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive,
      @NonNull EditText editCommodityCountEt, @NonNull View line, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.editCommodityCountEt = editCommodityCountEt;
    this.line = line;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is deferred; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_edit_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditCountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If, say, both btn_alert_positive and loading_text are absent, the search stops at
    // btn_alert_positive and only that name reaches the message.
    missingId: {
      Button btnAlertNegative = ViewBindings.findChildViewById(rootView, id = R.id.btn_alert_negative);
      if (btnAlertNegative == null) {
        break missingId;
      }

      Button btnAlertPositive = ViewBindings.findChildViewById(rootView, id = R.id.btn_alert_positive);
      if (btnAlertPositive == null) {
        break missingId;
      }

      EditText editCommodityCountEt = ViewBindings.findChildViewById(rootView, id = R.id.edit_commodity_count_et);
      if (editCommodityCountEt == null) {
        break missingId;
      }

      View line = ViewBindings.findChildViewById(rootView, id = R.id.line);
      if (line == null) {
        break missingId;
      }

      TextView loadingText = ViewBindings.findChildViewById(rootView, id = R.id.loading_text);
      if (loadingText == null) {
        break missingId;
      }

      // A ClassCastException replaces the missing-view error if the root is not a LinearLayout.
      return new ViewEditCountDialogBinding((LinearLayout) rootView, btnAlertNegative,
          btnAlertPositive, editCommodityCountEt, line, loadingText);
    }
    // getResourceName converts the last assigned id into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
