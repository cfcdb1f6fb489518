/*
 * Binds two Buttons and two EditTexts from view_bind_mobile, which is inflated straight into the
 * caller's parent. Since inflate attaches the views to parent and then binds parent, the parent is
 * the binding's root and getRoot returns it; there is no overload here that inflates without a
 * parent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewBindMobileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnVerifyCodeConfirm;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editVerifyCode;

  private ViewBindMobileBinding(@NonNull View rootView, @NonNull Button btnGetVerifyCode,
      @NonNull Button btnVerifyCodeConfirm, @NonNull EditText editMobile,
      @NonNull EditText editVerifyCode) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnVerifyCodeConfirm = btnVerifyCodeConfirm;
    this.editMobile = editMobile;
    this.editVerifyCode = editVerifyCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check because @NonNull is only an annotation; a null parent would leave no
    // container to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent; the returned View is ignored since bind works from
    // parent.
    inflater.inflate(R.layout.view_bind_mobile, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Checks the four IDs in declaration order; the first null breaks out with id set to that
    // view's ID, which the exception then reports by resource name.
    missingId: {
      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_verify_code_confirm;
      Button btnVerifyCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCodeConfirm == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      EditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      return new ViewBindMobileBinding(rootView, btnGetVerifyCode, btnVerifyCodeConfirm, editMobile,
          editVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
