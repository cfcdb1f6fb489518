/*
 * Binds a layout with a LinearLayout root holding a single TextView. The inflate overloads build
 * that layout and pass it to bind, which can also take a root inflated elsewhere. bind returns the
 * binding or throws when the TextView is absent.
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

public final class DialogContentOrderleaveCrmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlertContent;

  private DialogContentOrderleaveCrmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlertContent) {
    this.rootView = rootView;
    this.tvAlertContent = tvAlertContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentOrderleaveCrmBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentOrderleaveCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_content_orderleave_crm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentOrderleaveCrmBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labelled block, and the id is passed
    // directly.
    TextView tvAlertContent = ViewBindings.findChildViewById(rootView, R.id.tv_alert_content);
    if (tvAlertContent == null) {
      // The message names the resource in package:id/tv_alert_content form, like the messages from
      // multi-view bindings.
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_alert_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogContentOrderleaveCrmBinding((LinearLayout) rootView, tvAlertContent);
  }
}
