/*
 * No-op implementation of every listener callback, so a caller can extend it and override only the
 * success events it cares about.
 */
package login;

import com.netease.loginapi.expose.URSAPI;

/**
 * 手机密码登录反馈监听
 *
 */
public class MobileLoginListenerAdapter implements MobileLoginListener {
    @Override
    public void onSmsQuerySuccess(URSAPI ursapi, Object data, Object ext) {
    }

    @Override
    public void onSmsVerifySuccess(URSAPI ursapi, Object data, Object ext) {
    }


    @Override
    public void onPwdVerifySuccess(URSAPI ursapi, Object data, Object ext) {
    }

    @Override
    public void onMobileBindSuccess() {
    }
}
