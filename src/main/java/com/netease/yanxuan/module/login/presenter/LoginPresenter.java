/*
 * Handles the outcome of a login for the hosting LoginActivity. A main-thread LogInEvent
 * subscriber either runs the success path or shows the failure cause as an error toast. On success
 * it tags the APM agent with the primary username, returns RESULT_OK with a login_result extra,
 * and finishes the activity. It then notifies login callbacks, reports the login and re-queries
 * login config. finishActivity is the close path used by the view presenter.
 */
package com.netease.yanxuan.module.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.yanxuan.module.activitydlg.InfoReportManager;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.login.activity.LoginActivity;

import app.util.ToastUtils;

import ht.org.greenrobot.eventbus2.ThreadMode;

import app.account.UserSession;

import login4.LoginConfig;

import ht.org.greenrobot.eventbus2.Subscribe;

import app.apm.ApmAgent;

import login.callback.LoginCallbackManager;

/**
 * 登录Presenter
 */
public class LoginPresenter extends BaseActivityPresenter<LoginActivity> {

    public LoginPresenter(LoginActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * 关闭
     */
    public void finishActivity() {
        if (null != this.target) {
            this.target.closeActivity();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LogInEvent event) {
        // Success needs both the flag and a result model. A true flag with a null model falls to
        // the error branch, which passes null to the toast because there is no cause to show.
        if (event.mIsSuccess && event.mLoginResultModel != null) {
            onLoginSuccess();
        } else {
            ToastUtils.showError(event.mLoginResultModel == null ? null : event.mLoginResultModel.getCause());
        }
    }

    /*
     * 登录成功后的处理
     */
    public void onLoginSuccess() {
        String usernameId = UserSession.getPrimaryUsername();
        if (!TextUtils.isEmpty(usernameId)) {
            ApmAgent.getDefault().getConfig().setUserId(usernameId);
        }
        Intent intent = new Intent();
        intent.putExtra("login_result", true);
        // The result is set before finish so the caller receives RESULT_OK with the login_result
        // extra.
        this.target.setResult(Activity.RESULT_OK, intent);
        this.target.finish();
        LoginCallbackManager.getInstance().notifyLoginResult(true);
        InfoReportManager.getInstance().reportLogin();
        LoginConfig.INSTANCE.queryLoginConfig();
    }

}
