/*
 * Abstract adapter that gives the three URS success callbacks empty bodies, so a subclass needs to
 * implement only onMobileCheckSuccess.
 */
package app.account.mobile;

import com.netease.loginapi.expose.URSAPI;

public abstract class EmptyMobileLoginCallback implements MobileLoginCallback {
    @Override
    public void onSmsVerifySuccess(URSAPI type, Object obj, Object extra) {

    }

    @Override
    public void onSmsQuerySuccess(URSAPI type, Object obj, Object extra) {

    }

    @Override
    public void onPwdVerifySuccess(URSAPI type, Object obj, Object extra) {

    }
}
