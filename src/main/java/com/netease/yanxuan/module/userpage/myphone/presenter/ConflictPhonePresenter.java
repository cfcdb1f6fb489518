/*
 * Presenter for ConflictPhoneActivity, acting as its click listener and HTTP response callback,
 * with no state of its own. The constructor passes the activity to BaseActivityPresenter before
 * its null check, since Java requires the super call first. Each callback then only checks its
 * non-null argument.
 */
package com.netease.yanxuan.module.userpage.myphone.presenter;

import android.view.View;

import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.myphone.ConflictPhoneActivity;

import app.http.request.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * "手机号码归属冲突"逻辑分发器
 */
public final class ConflictPhonePresenter extends BaseActivityPresenter<ConflictPhoneActivity> implements View.OnClickListener, ResponseCallback {
   public ConflictPhonePresenter(@NotNull ConflictPhoneActivity target) {
      super(target);
      Intrinsics.checkNotNullParameter(target, "target");
   }

   @Override
   public void onClick(@NotNull View v) {
      Intrinsics.checkNotNullParameter(v, "v");
   }

   @Override
   public void onHttpErrorResponse(int requestCode, @NotNull String httpTaskName, int errorCode, @Nullable String errorMsg) {
      Intrinsics.checkNotNullParameter(httpTaskName, "httpTaskName");
   }

   @Override
   public void onHttpSuccessResponse(int requestCode, @NotNull String httpTaskName, @Nullable Object res) {
      // res may be null and is not read.
      Intrinsics.checkNotNullParameter(httpTaskName, "httpTaskName");
   }
}
