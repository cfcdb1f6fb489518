/*
 * Gives typed access to the activity_check_account layout. Its LinearLayout root holds eleven
 * child views, among them input layouts for the account and for password or SMS, a
 * OneStepCheckButton, a CheckAccountWidgetsView, a SimpleDraweeView avatar and a logo ImageView.
 * inflate builds the tree and passes it to bind, or bind takes an existing tree. bind looks up all
 * eleven children in a fixed order and returns an instance only when every lookup succeeds. At the
 * first absent view it throws a NullPointerException naming that view's resource id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;
import com.netease.yanxuan.module.login.activity.PwdSmsInputLayout;
import com.netease.yanxuan.module.login.view.CheckAccountWidgetsView;
import com.netease.yanxuan.module.login.view.OneStepCheckButton;

public final class ActivityCheckAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnOtherLoginType;

  @NonNull
  public final CheckAccountWidgetsView cvLogin;

  @NonNull
  public final LinearLayout llLoginInfo;

  @NonNull
  public final LinearLayout llOtherLoginContainer;

  @NonNull
  public final OneStepCheckButton loginBtn;

  @NonNull
  public final AccountInputLayout lvAccountInput;

  @NonNull
  public final LinearLayout lvInputPart;

  @NonNull
  public final PwdSmsInputLayout lvPwdInput;

  @NonNull
  public final RelativeLayout rlCheckView;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final ImageView yxLoginLogo;

  /**
   * The constructor is private and takes the root plus eleven children; only bind calls it, after
   * every argument has been checked against null.
   */
  private ActivityCheckAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnOtherLoginType, @NonNull CheckAccountWidgetsView cvLogin,
      @NonNull LinearLayout llLoginInfo, @NonNull LinearLayout llOtherLoginContainer,
      @NonNull OneStepCheckButton loginBtn, @NonNull AccountInputLayout lvAccountInput,
      @NonNull LinearLayout lvInputPart, @NonNull PwdSmsInputLayout lvPwdInput,
      @NonNull RelativeLayout rlCheckView, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull ImageView yxLoginLogo) {
    this.rootView = rootView;
    this.btnOtherLoginType = btnOtherLoginType;
    this.cvLogin = cvLogin;
    this.llLoginInfo = llLoginInfo;
    this.llOtherLoginContainer = llOtherLoginContainer;
    this.loginBtn = loginBtn;
    this.lvAccountInput = lvAccountInput;
    this.lvInputPart = lvInputPart;
    this.lvPwdInput = lvPwdInput;
    this.rlCheckView = rlCheckView;
    this.sdvAvatar = sdvAvatar;
    this.yxLoginLogo = yxLoginLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching happens only through addView. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_check_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups follow field order, and each one writes its id before it searches. If every view
    // but yx_login_logo is present, ten lookups succeed, the eleventh breaks, and the message
    // names yx_login_logo.
    missingId: {
      id = R.id.btn_other_login_type;
      LinearLayout btnOtherLoginType = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLoginType == null) {
        break missingId;
      }

      id = R.id.cv_login;
      // Each lookup result is cast to the declared type on assignment, so a view with the right id
      // but a different class throws ClassCastException instead of breaking.
      CheckAccountWidgetsView cvLogin = ViewBindings.findChildViewById(rootView, id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_info;
      LinearLayout llLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginInfo == null) {
        break missingId;
      }

      // Some ids here are camelCase, such as llOtherLoginContainer and rlCheckView, while others
      // are snake_case. They are used exactly as declared in the layout, so renaming one there
      // requires the same change here.
      id = R.id.llOtherLoginContainer;
      LinearLayout llOtherLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLoginContainer == null) {
        break missingId;
      }

      id = R.id.login_btn;
      OneStepCheckButton loginBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lv_pwd_input;
      PwdSmsInputLayout lvPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (lvPwdInput == null) {
        break missingId;
      }

      id = R.id.rlCheckView;
      RelativeLayout rlCheckView = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckView == null) {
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

      // The cast needs the tree's root to be a LinearLayout, otherwise ClassCastException; that
      // root is what getRoot later returns.
      return new ActivityCheckAccountBinding((LinearLayout) rootView, btnOtherLoginType, cvLogin,
          llLoginInfo, llOtherLoginContainer, loginBtn, lvAccountInput, lvInputPart, lvPwdInput,
          rlCheckView, sdvAvatar, yxLoginLogo);
    }
    // Only a break reaches this point; getResourceName expands the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
