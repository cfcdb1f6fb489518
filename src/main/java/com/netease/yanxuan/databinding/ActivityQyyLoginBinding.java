/*
 * Binds the activity_qyy_login layout, which has a RelativeLayout root, to the eight views of a
 * login form: buttons, account and password inputs, a privacy bar and a logo. Both inflate
 * overloads create the view tree and pass it to bind. bind resolves the eight ids in a fixed
 * order. It either returns an instance holding all of them or throws a NullPointerException with
 * the resource name of the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;

public final class ActivityQyyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQyyLogin;

  /**
   * This is an AutoCompleteTextView, so unlike the password EditText it can show a dropdown of
   * suggestions once it is given an adapter.
   */
  @NonNull
  public final AutoCompleteTextView edtQyyAccount;

  @NonNull
  public final EditText edtQyyPassword;

  @NonNull
  public final ImageButton ibQyyAccountClear;

  @NonNull
  public final ImageButton ibQyyBtnEye;

  @NonNull
  public final ImageButton ibQyyPasswordClear;

  @NonNull
  public final RegisterPrivacyBar lvPrivacyAgree;

  @NonNull
  public final ImageView qyyLoginLogo;

  /**
   * All nine arguments are the non-null results of bind. The constructor is private, so bind is
   * the only way to create an instance.
   */
  private ActivityQyyLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnQyyLogin,
      @NonNull AutoCompleteTextView edtQyyAccount, @NonNull EditText edtQyyPassword,
      @NonNull ImageButton ibQyyAccountClear, @NonNull ImageButton ibQyyBtnEye,
      @NonNull ImageButton ibQyyPasswordClear, @NonNull RegisterPrivacyBar lvPrivacyAgree,
      @NonNull ImageView qyyLoginLogo) {
    this.rootView = rootView;
    this.btnQyyLogin = btnQyyLogin;
    this.edtQyyAccount = edtQyyAccount;
    this.edtQyyPassword = edtQyyPassword;
    this.ibQyyAccountClear = ibQyyAccountClear;
    this.ibQyyBtnEye = ibQyyBtnEye;
    this.ibQyyPasswordClear = ibQyyPasswordClear;
    this.lvPrivacyAgree = lvPrivacyAgree;
    this.qyyLoginLogo = qyyLoginLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQyyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQyyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False means the inflater only borrows parent's layout params. attachToParent true adds the
    // view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qyy_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQyyLoginBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the error names: a layout missing both btn_qyy_login and
      // qyy_login_logo reports btn_qyy_login.
      id = R.id.btn_qyy_login;
      Button btnQyyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQyyLogin == null) {
        break missingId;
      }

      id = R.id.edt_qyy_account;
      AutoCompleteTextView edtQyyAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtQyyAccount == null) {
        break missingId;
      }

      id = R.id.edt_qyy_password;
      EditText edtQyyPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtQyyPassword == null) {
        break missingId;
      }

      id = R.id.ib_qyy_account_clear;
      ImageButton ibQyyAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ibQyyAccountClear == null) {
        break missingId;
      }

      id = R.id.ib_qyy_btn_eye;
      ImageButton ibQyyBtnEye = ViewBindings.findChildViewById(rootView, id);
      if (ibQyyBtnEye == null) {
        break missingId;
      }

      id = R.id.ib_qyy_password_clear;
      ImageButton ibQyyPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ibQyyPasswordClear == null) {
        break missingId;
      }

      id = R.id.lv_privacy_agree;
      RegisterPrivacyBar lvPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (lvPrivacyAgree == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all eight ids resolved.
      id = R.id.qyy_login_logo;
      ImageView qyyLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (qyyLoginLogo == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException even
      // though every child was found.
      return new ActivityQyyLoginBinding((RelativeLayout) rootView, btnQyyLogin, edtQyyAccount,
          edtQyyPassword, ibQyyAccountClear, ibQyyBtnEye, ibQyyPasswordClear, lvPrivacyAgree,
          qyyLoginLogo);
    }
    // Example: a tree without ib_qyy_btn_eye leaves id at R.id.ib_qyy_btn_eye, so the message ends
    // in id/ib_qyy_btn_eye. The ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
