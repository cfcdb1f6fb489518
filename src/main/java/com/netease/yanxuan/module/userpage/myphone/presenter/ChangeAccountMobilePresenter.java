/*
 * Presenter for ChangeAccountMobileActivity that reacts to mobile verification from
 * VerifyUsMobileView. It shows a cancelable progress dialog when verification starts and dismisses
 * it on success or failure. On success during the verify-bind step, it moves the activity to the
 * rebind step. init should set the current step before verification succeeds, because the step
 * decides which branch runs.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter;

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.myphone.ChangeAccountMobileActivity;
import com.netease.yanxuan.module.userpage.myphone.view.VerifyUsMobileView;

import app.http.request.ResponseCallback;
import app.ui.dialog2.ProgressDialogUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * "更换登录手机号"逻辑分发器
 */
public final class ChangeAccountMobilePresenter extends BaseActivityPresenter<ChangeAccountMobileActivity> implements VerifyUsMobileView.VerifyMobileCallback, ResponseCallback {
   /**
    * The current step of the flow. It is 0 until init sets it, and only onVerifyMobileSuccess
    * reads it.
    */
   public int mBindStep;

   public ChangeAccountMobilePresenter(@NotNull ChangeAccountMobileActivity target) {
      super(target);
      Intrinsics.checkNotNullParameter(target, "target");
   }

   public final void init(int mBindStep) {
      this.mBindStep = mBindStep;
   }

   @Override
   public void onHttpErrorResponse(int requestCode, @Nullable String httpTaskName, int errorCode, @Nullable String errorMsg) {
   }

   @Override
   public void onHttpSuccessResponse(int requestCode, @NotNull String httpTaskName, @Nullable Object res) {
      Intrinsics.checkNotNullParameter(httpTaskName, "httpTaskName");
   }

   @Override
   public boolean onStartVerifyMobile(@Nullable String mobile) {
      ProgressDialogUtil.showProgressDialogCancelable(this.target, true);
      return false;
   }

   public boolean onVerifyMobileFailure(int requestCode, @Nullable String httpTaskName, @Nullable String errorMsg) {
      ProgressDialogUtil.dismissProgressDialog(this.target);
      return false;
   }

   @Override
   public boolean onVerifyMobileSuccess(@Nullable Object data, @Nullable String mobile) {
      ProgressDialogUtil.dismissProgressDialog(this.target);
      boolean returnValue;
      // 第一步验证通过后切换到第二步
      if (this.mBindStep == ChangeAccountMobileActivity.Companion.getBindMobileStepVerifyBind()) {
         // Tells the activity to switch but leaves mBindStep unchanged, so a later success on this
         // presenter takes the same branch unless init is called again.
         this.target.switchMode(ChangeAccountMobileActivity.Companion.getBindMobileStepReBind());
         returnValue = false;
      } else {
         returnValue = true;
      }

      return returnValue;
   }
}
