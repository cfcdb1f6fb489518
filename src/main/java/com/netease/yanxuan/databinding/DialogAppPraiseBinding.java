/*
 * Binds a dialog layout with a LinearLayout root holding three Buttons, a view with id line, a
 * ScrollView, a content TextView and a YxTextView title. The inflate overloads inflate that layout
 * and pass the root to bind; bind can also be called on any root already inflated. bind looks up
 * all seven children in a fixed order and either returns them together or throws for the first one
 * missing.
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
import com.netease.yanxuan.comp.font.YxTextView;

public final class DialogAppPraiseBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the content and title views are descendants
   * of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final View line;

  @NonNull
  public final ScrollView svAlertContent;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final YxTextView tvAlertTitle;

  private DialogAppPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive,
      @NonNull Button btnCloseDialog, @NonNull View line, @NonNull ScrollView svAlertContent,
      @NonNull TextView tvAlertContent, @NonNull YxTextView tvAlertTitle) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.btnCloseDialog = btnCloseDialog;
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
  public static DialogAppPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the root is attached only by the addView call below.
    // That call needs a non-null parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_app_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppPraiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sv_alert_content;
      // Lookups search the whole subtree under the root, so tv_alert_content is found even if it
      // sits inside this ScrollView.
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
      // The result is cast to YxTextView at the assignment, so a plain TextView with this id
      // throws ClassCastException instead of breaking out.
      YxTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      return new DialogAppPraiseBinding((LinearLayout) rootView, btnAlertNegative, btnAlertPositive,
          btnCloseDialog, line, svAlertContent, tvAlertContent, tvAlertTitle);
    }
    // id holds the first id not found in lookup order. For example, with every view present except
    // btn_close_dialog and line, the message names only btn_close_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
