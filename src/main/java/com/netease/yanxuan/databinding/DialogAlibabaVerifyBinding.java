/*
 * Binds a dialog layout whose ConstraintLayout root holds a submit Button, two ImageViews and an
 * AccountInputLayout. inflate builds the view tree and passes it to bind, and bind can also take a
 * root inflated elsewhere. bind returns only when all four views are found and throws otherwise,
 * so callers never see a partly filled binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;

public final class DialogAlibabaVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AccountInputLayout lvNumInput;

  @NonNull
  public final ImageView yxLoginLogo;

  private DialogAlibabaVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView closeBtn, @NonNull AccountInputLayout lvNumInput,
      @NonNull ImageView yxLoginLogo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.closeBtn = closeBtn;
    this.lvNumInput = lvNumInput;
    this.yxLoginLogo = yxLoginLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlibabaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent. The root is not attached anywhere, and
    // layout_ attributes on its XML root are ignored because there is no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlibabaVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that parent even though it does not
    // attach it. The root is added afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alibaba_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlibabaVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // Lookups run in field order, so when several views are missing only the first, starting
      // with btn_submit, is named in the exception.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.lv_num_input;
      // lv_num_input must be an AccountInputLayout or a subclass in the layout; the assignment
      // casts the lookup result, so any other view type throws ClassCastException.
      AccountInputLayout lvNumInput = ViewBindings.findChildViewById(rootView, id);
      if (lvNumInput == null) {
        break missingId;
      }

      id = R.id.yx_login_logo;
      ImageView yxLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (yxLoginLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAlibabaVerifyBinding((ConstraintLayout) rootView, btnSubmit, closeBtn,
          lvNumInput, yxLoginLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
