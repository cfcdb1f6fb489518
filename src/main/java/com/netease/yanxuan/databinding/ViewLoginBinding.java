/*
 * Gives callers typed field access to the child views of the view_login layout that it names, so
 * they need not look them up by id. Either inflate method builds the layout and passes its root to
 * bind. bind looks up the 21 child ids one after another in a fixed order. Only when every lookup
 * succeeds does it hand the views to the private constructor. Otherwise it reports the first id it
 * could not find in a NullPointerException, so an instance never exists with a null field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;
import com.netease.yanxuan.module.login.activity.PwdSmsInputLayout;
import com.netease.yanxuan.module.login.view.MailAccountVerifyBar;
import com.netease.yanxuan.module.login.view.RegisterPrivacyBar;
import com.netease.yanxuan.module.login.view.loginwidget.LoginWidgetsView;
import com.netease.yanxuan.module.login.view.loginwidget.OneStepLoginButton;

public final class ViewLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever root it is given to FrameLayout, and getRoot
   * hands it back with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is assigned once from bind's lookups and is non-null afterwards, because
   * bind throws rather than build an instance when a view is missing.
   */
  @NonNull
  public final TextView btnChangeMode;

  @NonNull
  public final TextView btnProblem;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LoginWidgetsView cvLogin;

  @NonNull
  public final FrameLayout flLoginview;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final TextView forgotPasswordTextview;

  @NonNull
  public final FrameLayout llForgetPad;

  @NonNull
  public final LinearLayout llLoginInfo;

  @NonNull
  public final OneStepLoginButton loginBtn;

  @NonNull
  public final AccountInputLayout lvAccountInput;

  @NonNull
  public final LinearLayout lvInputPart;

  @NonNull
  public final MailAccountVerifyBar lvMailVerify;

  @NonNull
  public final RegisterPrivacyBar lvPrivacyAgree;

  @NonNull
  public final PwdSmsInputLayout lvPwdInput;

  @NonNull
  public final View navSepLine;

  @NonNull
  public final TextView newOtherLoginTypes;

  @NonNull
  public final LinearLayout otherLoginTypeLayout;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final ImageView yxLoginLogo;

  /**
   * Private, so the only way to obtain an instance is through bind, called directly or via
   * inflate; the arguments are stored without any check of their own.
   */
  private ViewLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnChangeMode,
      @NonNull TextView btnProblem, @NonNull TextView btnRegister, @NonNull ImageView closeBtn,
      @NonNull LoginWidgetsView cvLogin, @NonNull FrameLayout flLoginview,
      @NonNull FrameLayout flTitleBar, @NonNull TextView forgotPasswordTextview,
      @NonNull FrameLayout llForgetPad, @NonNull LinearLayout llLoginInfo,
      @NonNull OneStepLoginButton loginBtn, @NonNull AccountInputLayout lvAccountInput,
      @NonNull LinearLayout lvInputPart, @NonNull MailAccountVerifyBar lvMailVerify,
      @NonNull RegisterPrivacyBar lvPrivacyAgree, @NonNull PwdSmsInputLayout lvPwdInput,
      @NonNull View navSepLine, @NonNull TextView newOtherLoginTypes,
      @NonNull LinearLayout otherLoginTypeLayout, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull ImageView yxLoginLogo) {
    this.rootView = rootView;
    this.btnChangeMode = btnChangeMode;
    this.btnProblem = btnProblem;
    this.btnRegister = btnRegister;
    this.closeBtn = closeBtn;
    this.cvLogin = cvLogin;
    this.flLoginview = flLoginview;
    this.flTitleBar = flTitleBar;
    this.forgotPasswordTextview = forgotPasswordTextview;
    this.llForgetPad = llForgetPad;
    this.llLoginInfo = llLoginInfo;
    this.loginBtn = loginBtn;
    this.lvAccountInput = lvAccountInput;
    this.lvInputPart = lvInputPart;
    this.lvMailVerify = lvMailVerify;
    this.lvPrivacyAgree = lvPrivacyAgree;
    this.lvPwdInput = lvPwdInput;
    this.navSepLine = navSepLine;
    this.newOtherLoginTypes = newOtherLoginTypes;
    this.otherLoginTypeLayout = otherLoginTypeLayout;
    this.sdvAvatar = sdvAvatar;
    this.yxLoginLogo = yxLoginLogo;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, the type the root was cast to in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater does not turn
   * the root's layout_ attributes into LayoutParams, so a caller adding the view later has to
   * supply its own.
   */
  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams here and
    // the inflated root itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    // parent is marked nullable but must be non-null whenever attachToParent is true, or addView
    // is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id that failed,
    // which skips the return below. For example, if both sdv_avatar and yx_login_logo were absent,
    // the block exits at sdv_avatar and only that name is reported.
    missingId: {
      id = R.id.btn_change_mode;
      // The view's type comes from the variable it is assigned to, so a view of another class
      // carrying this id fails here with ClassCastException rather than later at use.
      TextView btnChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMode == null) {
        break missingId;
      }

      id = R.id.btn_problem;
      TextView btnProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnProblem == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.cv_login;
      LoginWidgetsView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.fl_loginview;
      FrameLayout flLoginview = ViewBindings.findChildViewById(rootView, id);
      if (flLoginview == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.forgot_password_textview;
      TextView forgotPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextview == null) {
        break missingId;
      }

      id = R.id.ll_forget_pad;
      FrameLayout llForgetPad = ViewBindings.findChildViewById(rootView, id);
      if (llForgetPad == null) {
        break missingId;
      }

      id = R.id.ll_login_info;
      LinearLayout llLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginInfo == null) {
        break missingId;
      }

      id = R.id.login_btn;
      OneStepLoginButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.lv_account_input;
      AccountInputLayout lvAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountInput == null) {
        break missingId;
      }

      id = R.id.lv_input_part;
      LinearLayout lvInputPart = ViewBindings.findChildViewById(rootView, id);
      if (lvInputPart == null) {
        break missingId;
      }

      id = R.id.lv_mail_verify;
      MailAccountVerifyBar lvMailVerify = ViewBindings.findChildViewById(rootView, id);
      if (lvMailVerify == null) {
        break missingId;
      }

      id = R.id.lv_privacy_agree;
      RegisterPrivacyBar lvPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (lvPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.lv_pwd_input;
      PwdSmsInputLayout lvPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (lvPwdInput == null) {
        break missingId;
      }

      id = R.id. nav_sep_line ;
      View navSepLine = ViewBindings.findChildViewById(rootView, id);
      if (navSepLine == null) {
        break missingId;
      }

      id = R.id.newOtherLoginTypes;
      TextView newOtherLoginTypes = ViewBindings.findChildViewById(rootView, id);
      if (newOtherLoginTypes == null) {
        break missingId;
      }

      id = R.id.other_login_type_layout;
      LinearLayout otherLoginTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTypeLayout == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.yx_login_logo;
      ImageView yxLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (yxLoginLogo == null) {
        break missingId;
      }

      // Reached only after all 21 lookups found a view; the cast still throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new ViewLoginBinding((FrameLayout) rootView, btnChangeMode, btnProblem, btnRegister,
          closeBtn, cvLogin, flLoginview, flTitleBar, forgotPasswordTextview, llForgetPad,
          llLoginInfo, loginBtn, lvAccountInput, lvInputPart, lvMailVerify, lvPrivacyAgree,
          lvPwdInput, navSepLine, newOtherLoginTypes, otherLoginTypeLayout, sdvAvatar, yxLoginLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line runs only when a lookup above broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a partly filled binding, so no instance is created on this
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
