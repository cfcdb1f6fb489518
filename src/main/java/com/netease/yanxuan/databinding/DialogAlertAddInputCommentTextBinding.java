/*
 * Collects the views of the comment-text input alert into one object: a LinearLayout root,
 * negative and positive buttons, an EditText, a divider view and a title. inflate creates the tree
 * from R.layout.dialog_alert_add_input_comment_text and passes it to bind. bind fetches the five
 * children by ID one after another, exiting the labeled block at the first lookup that returns
 * null, and turns that ID into a NullPointerException message.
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

public final class DialogAlertAddInputCommentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final EditText edtAlertInputKey;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAlertTitle;

  /**
   * Private constructor, reached only from bind once every view is known to be non-null.
   */
  private DialogAlertAddInputCommentTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive,
      @NonNull EditText edtAlertInputKey, @NonNull View line, @NonNull TextView tvAlertTitle) {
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
  public static DialogAlertAddInputCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertAddInputCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even with a parent, so the returned view is the layout root that
    // bind expects. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_alert_add_input_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertAddInputCommentTextBinding bind(@NonNull View rootView) {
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
      // The ID must point to an EditText or a subclass of it. A different class throws
      // ClassCastException instead of breaking out.
      EditText edtAlertInputKey = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogAlertAddInputCommentTextBinding((LinearLayout) rootView, btnAlertNegative,
          btnAlertPositive, edtAlertInputKey, line, tvAlertTitle);
    }
    // Each lookup overwrites id before its null check. If edt_alert_input_key is missing, the
    // message names it, while line and tv_alert_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
