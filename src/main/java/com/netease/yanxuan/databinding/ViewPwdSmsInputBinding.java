/*
 * Binds the password input row of an SMS login screen: an SMS fetch button, a clear button, the
 * password field and a visibility toggle under a LinearLayout root. The inflate overloads produce
 * the root and pass it to bind. bind finds all four children, or throws naming the first missing
 * one. The resulting holder gives direct access without further id searches.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.mobile.SmsFetchCountDownButton;

public final class ViewPwdSmsInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmsFetchCountDownButton btnGetSms;

  @NonNull
  public final ImageButton passwordClearBtn;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageButton passwordEye;

  /**
   * Private. Callers get instances only through bind or inflate, which guarantee every argument is
   * non-null.
   */
  private ViewPwdSmsInputBinding(@NonNull LinearLayout rootView,
      @NonNull SmsFetchCountDownButton btnGetSms, @NonNull ImageButton passwordClearBtn,
      @NonNull EditText passwordEdit, @NonNull ImageButton passwordEye) {
    this.rootView = rootView;
    this.btnGetSms = btnGetSms;
    this.passwordClearBtn = passwordClearBtn;
    this.passwordEdit = passwordEdit;
    this.passwordEye = passwordEye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ViewPwdSmsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent makes addView throw.
   */
  @NonNull
  public static ViewPwdSmsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. This keeps the returned view the layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.view_pwd_sms_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the final cast throws. Lookups run from btnGetSms to
   * passwordEye, and a null result stops the sequence at that point.
   */
  @NonNull
  public static ViewPwdSmsInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btn_get_sms;
      SmsFetchCountDownButton btnGetSms = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSms == null) {
        break missingId;
      }

      id = R.id.password_clear_btn;
      ImageButton passwordClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearBtn == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_eye;
      ImageButton passwordEye = ViewBindings.findChildViewById(rootView, id);
      if (passwordEye == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ViewPwdSmsInputBinding((LinearLayout) rootView, btnGetSms, passwordClearBtn,
          passwordEdit, passwordEye);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
