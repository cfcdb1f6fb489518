/*
 * Exposes the views of the common alert layout: two buttons, a divider view, a ScrollView and the
 * TextView it shows, all under a LinearLayout root. The inflate overloads produce the tree from
 * R.layout.dialog_alert_common and delegate to bind. bind resolves each child ID in turn and
 * returns the object only when none is missing, otherwise it throws a NullPointerException
 * carrying the first missing ID's resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogAlertCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final View line;

  @NonNull
  public final ScrollView svAlertContent;

  @NonNull
  public final TextView tvAlertContent;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private DialogAlertCommonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive, @NonNull View line,
      @NonNull ScrollView svAlertContent, @NonNull TextView tvAlertContent) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.line = line;
    this.svAlertContent = svAlertContent;
    this.tvAlertContent = tvAlertContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching is done below so
    // that bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_alert_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertCommonBinding bind(@NonNull View rootView) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sv_alert_content;
      // The ScrollView and the TextView are looked up independently by ID under rootView. Nothing
      // here checks that one contains the other.
      ScrollView svAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (svAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives a root of another type.
      return new DialogAlertCommonBinding((LinearLayout) rootView, btnAlertNegative,
          btnAlertPositive, line, svAlertContent, tvAlertContent);
    }
    // If sv_alert_content is absent, the three earlier views have been found and tv_alert_content
    // is skipped, so only sv_alert_content appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
