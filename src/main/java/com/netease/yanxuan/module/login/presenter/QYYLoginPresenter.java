/*
 * Drives the enterprise-mail login screen. A click on the login button, once the privacy box is
 * checked, stores the typed account and starts a password login with this presenter as callback.
 * loginFinish closes the activity on success. On failure it reports the account and result, then
 * shows and tracks either the server's cause text or a message mapped from the urs code. A
 * LogInEvent received on the main thread also closes the activity, and the ThirdPartyAuthenticator
 * hooks and onActivityResult do nothing here.
 */
package com.netease.yanxuan.module.login.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.login.LoginResultModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.login.activity.QYYLoginActivity;

import app.account.UserSession;
import ht.org.greenrobot.eventbus2.Subscribe;
import app.login3.ThirdPartyAuthenticator;
import app.login3.ThirdPartyLoginManager;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import ht.org.greenrobot.eventbus2.ThreadMode;

public class QYYLoginPresenter extends BaseActivityPresenter<QYYLoginActivity> implements ThirdPartyAuthenticator {
    public QYYLoginPresenter(QYYLoginActivity target) {
        super(target);
    }

    @Override
    public void authCallBack(Object response) {

    }

    @Override
    public void startAuth() {

    }

    @Override
    public void deleteAuth() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void loginFinish(boolean success, LoginResultModel resultModel) {
        // A failed call with a null result model shows nothing, logs nothing and leaves the screen
        // open.
        if (success) {
            target.finish();
        } else if (resultModel != null) {
            // The crash report is sent before the cause is checked, so every non-null failure is
            // reported, even when a cause is then shown.
            FeedbackLog.reportCrash("Enterprise Login failed, email:" + target.getAccount() + ", cause=" + resultModel.getCause() + ", urs=" + resultModel.getUrs());
            String cause = resultModel.getCause();
            // A non-empty cause is shown as it is. Only when the cause is empty does the numeric
            // urs code pick the message, and the same mapped text is used for both the toast and
            // the tracking label.
            if (!TextUtils.isEmpty(cause)) {
                LogUtil.logDebugMessage(cause);
                ToastUtils.showText(cause);
                TrackEvents.trackLogin("企业邮", "失败", cause);
            } else {
                errorCodeHandle(resultModel.getUrs());
                TrackEvents.trackLogin("企业邮", "失败", getErrorMsgByCode(resultModel.getUrs()));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_qyy_login) {
            // Without the privacy check the click is dropped here with no message.
            if (!target.isPrivacyChecked()) return;

            String email = target.getAccount();
            // The username is saved before the login request starts, so it is kept even if that
            // login then fails.
            UserSession.setQyyUsername(email);
            ThirdPartyLoginManager.getInstance(target).loginWithPassword(email, target.getPassword(), this);
        }
    }

    /**
     * 登录错误状态码处理
     */
    private void errorCodeHandle(int errorCode) {
        String errorMessage = getErrorMsgByCode(errorCode);
        ToastUtils.showText(errorMessage);
        LogUtil.logDebugMessage(errorMessage);
    }

    /**
     * 登录错误状态码转换
     */
    private String getErrorMsgByCode(int errorCode) {
        String errorMessage;
        // Maps urs codes to string resources. For example, 470 gives login_un_qyy_account and 461
        // gives network_load_fail, while any code not listed, such as 0, falls to
        // login_othter_error.
        switch (errorCode) {
            case 460:
                errorMessage = ResourceUtil.getString2(R.string.login_account_or_password_error);
                break;
            case 420:
            case 472:
            case 466:
            case 469:
            case 470:
            case 465:
            case 468:
            case 467:
                errorMessage = ResourceUtil.getString2(R.string.login_un_qyy_account);
                break;
            case 471:
                errorMessage = ResourceUtil.getString2(R.string.login_app_timestamp_error_toast);
                break;
            case 473:
                errorMessage = ResourceUtil.getString2(R.string.login_error_too_often);
                break;
            case 464:
            case 463:
            case 462:
            case 461:
                errorMessage = ResourceUtil.getString2(R.string.network_load_fail);
                break;
            default:
                errorMessage = ResourceUtil.getString2(R.string.login_othter_error);
        }
        return errorMessage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        if (target != null) {
            target.finish();
        }
    }

}
