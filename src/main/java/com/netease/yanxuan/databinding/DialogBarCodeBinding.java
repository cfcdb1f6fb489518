/*
 * Binds a bar-code dialog layout: a ConstraintLayout root holding a close Button, an ImageView, a
 * nested LinearLayout and a TextView. inflate builds that layout and passes the root to bind,
 * which can also take a root inflated elsewhere. bind fills all four fields or throws, so a
 * returned binding never holds null views.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogBarCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final ImageView ivBarCode;

  /**
   * A LinearLayout found by id beneath the root; it is a separate view from the root, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout llBarDialog;

  @NonNull
  public final TextView tvBarCodeOrderId;

  private DialogBarCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull ImageView ivBarCode,
      @NonNull LinearLayout llBarDialog, @NonNull TextView tvBarCodeOrderId) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.ivBarCode = ivBarCode;
    this.llBarDialog = llBarDialog;
    this.tvBarCodeOrderId = tvBarCodeOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; without a parent, layout_ attributes on the XML root are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the root is attached by the addView
    // call below, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_bar_code;
      // Each check breaks as soon as one view is absent. For example, if iv_bar_code is missing,
      // btn_close_dialog has already been found, id now holds iv_bar_code, and the two later
      // lookups are skipped.
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.ll_bar_dialog;
      LinearLayout llBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (llBarDialog == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_order_id;
      TextView tvBarCodeOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeOrderId == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or the cast throws ClassCastException.
      return new DialogBarCodeBinding((ConstraintLayout) rootView, btnCloseDialog, ivBarCode,
          llBarDialog, tvBarCodeOrderId);
    }
    // The message carries the full resource name of the first missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
