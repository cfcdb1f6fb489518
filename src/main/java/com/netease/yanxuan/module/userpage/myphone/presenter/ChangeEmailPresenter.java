/*
 * Presenter for ChangeEmailActivity that keeps the bind step set by init and acts as the click
 * listener and HTTP response callback. Each callback only checks that its non-null argument is
 * present, and none changes state or calls the activity.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter;

import android.view.View;

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.myphone.ChangeEmailActivity;

import app.http.request.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * "更换邮箱"逻辑分发器
 */
public final class ChangeEmailPresenter extends BaseActivityPresenter<ChangeEmailActivity> implements View.OnClickListener, ResponseCallback {
   /**
    * Holds 0 until init is called, and no method in this class reads it.
    */
   public int mBindStep;

   public ChangeEmailPresenter(@NotNull ChangeEmailActivity target) {
      super(target);
      Intrinsics.checkNotNullParameter(target, "target");
   }

   public final void init(int mBindStep) {
      this.mBindStep = mBindStep;
   }

   @Override
   public void onClick(@NotNull View v) {
      // Throws if v is null and otherwise returns without acting on the click.
      Intrinsics.checkNotNullParameter(v, "v");
   }

   @Override
   public void onHttpErrorResponse(int requestCode, @NotNull String httpTaskName, int errorCode, @Nullable String errorMsg) {
      Intrinsics.checkNotNullParameter(httpTaskName, "httpTaskName");
   }

   @Override
   public void onHttpSuccessResponse(int requestCode, @NotNull String httpTaskName, @Nullable Object res) {
      Intrinsics.checkNotNullParameter(httpTaskName, "httpTaskName");
   }
}
