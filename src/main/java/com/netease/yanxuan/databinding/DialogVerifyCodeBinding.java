/*
 * Gives typed access to the dialog_verify_code layout: two buttons, a RushingBuyVerifyCodeView, an
 * EditText input and a separator View, under a FrameLayout root. inflate builds the tree and
 * passes it to bind. bind looks up the five ids in order and stops at the first missing one;
 * otherwise it builds the binding, whose getRoot returns the FrameLayout. It reuses the R.id
 * constants btn_alert_negative, btn_alert_positive and line from the simple dialog, but each
 * binding searches only the tree it is given.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.shopingcart.RushingBuyVerifyCodeView;

public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAlertNegative;

  @NonNull
  public final Button btnAlertPositive;

  @NonNull
  public final RushingBuyVerifyCodeView cvVerify;

  @NonNull
  public final EditText evInput;

  @NonNull
  public final View line;

  private DialogVerifyCodeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAlertNegative, @NonNull Button btnAlertPositive,
      @NonNull RushingBuyVerifyCodeView cvVerify, @NonNull EditText evInput, @NonNull View line) {
    this.rootView = rootView;
    this.btnAlertNegative = btnAlertNegative;
    this.btnAlertPositive = btnAlertPositive;
    this.cvVerify = cvVerify;
    this.evInput = evInput;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params fitted to that parent, while
    // still returning the root itself. A true attachToParent then adds it by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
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

      id = R.id.cv_verify;
      // The lookup only matches the id. The cast to RushingBuyVerifyCodeView happens at this
      // assignment and throws ClassCastException if the layout puts another view type there.
      RushingBuyVerifyCodeView cvVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.ev_input;
      EditText evInput = ViewBindings.findChildViewById(rootView, id);
      if (evInput == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other top element fails here even after all five
      // views were found.
      return new DialogVerifyCodeBinding((FrameLayout) rootView, btnAlertNegative,
          btnAlertPositive, cvVerify, evInput, line);
    }
    // The message names the first id found missing in lookup order, for example one ending in
    // id/cv_verify when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
