/*
 * Binds an alert dialog layout that adds a title to the common alert's views. It holds two
 * buttons, a divider, a ScrollView with the message TextView, and a YxTextView title. inflate
 * builds R.layout.dialog_alert_multi, and bind resolves the six children in a fixed order before
 * calling the private constructor. Any missing child makes bind throw, so a returned instance has
 * every field set. The lookups are limited to children of the given root, so matching id names in
 * other layouts do not interfere.
 */
package com.netease.yxabstract.databinding;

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

import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yxabstract.R;

public final class DialogAlertMultiBinding implements ViewBinding {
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
   * Declared as YxTextView, so the view found under tv_alert_title must be of that type.
   */
  @NonNull
  public final YxTextView tvAlertTitle;

  private DialogAlertMultiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive, @NonNull View line,
      @NonNull ScrollView svAlertContent, @NonNull TextView tvAlertContent,
      @NonNull YxTextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.line = line;
    this.svAlertContent = svAlertContent;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, so the binding wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_alert_multi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertMultiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out to the throw, so later views are
    // not checked.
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
      ScrollView svAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (svAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      YxTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogAlertMultiBinding((LinearLayout) rootView, btnAlertNegative, btnAlertPositive,
          line, svAlertContent, tvAlertContent, tvAlertTitle);
    }
    // e.g. if only tv_alert_title is absent, the last id set is that one and the message ends in
    // id/tv_alert_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
