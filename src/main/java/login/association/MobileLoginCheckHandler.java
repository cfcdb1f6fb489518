/*
 * Routes a phone-number login through a MobileLoginController that reports back to this handler,
 * which passes SMS results on to a caller-supplied callback. sendSmsCode stores the number in the
 * shared mobile field and asks the controller to check it. When the check succeeds,
 * handleMobileCheck reads that stored number to request the SMS code. The number must therefore be
 * set before the check result arrives.
 */
package login.association;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.loginapi.expose.URSAPI;
import com.netease.talnolor.httptask.login.MobileLoginCheckModel;
import com.netease.talnolor.httptask.login.MobileLoginPopVO;

import app.account.mobile.MobileLoginCallback;
import app.account.mobile.MobileLoginController;

public class MobileLoginCheckHandler implements MobileLoginCallback {

    public Activity activity;
    public MobileLoginController loginController;
    public MobileLoginCallback delegate;

    public MobileLoginCheckHandler(Activity activity, MobileLoginCallback callback) {
        this.activity = activity;
        // The controller gets this handler as its callback, so every controller result arrives
        // here first and is then passed on or handled.
        loginController = new MobileLoginController(activity);
        loginController.setCallback(this);
        delegate = callback;
    }

    /**
     * Written by sendSmsCode, loginWithMobile and loginWithPassword, and read by handleMobileCheck
     * when the asynchronous check result comes back.
     */
    public String mobile = null;

    public void sendSmsCode(String phone, int regLogin) {
        this.mobile = phone;
        // Only the phone is checked here; the SMS code is requested later, from
        // onMobileCheckSuccess.
        loginController.checkMobile(phone, "", -1);
    }

    @Override
    public void onMobileCheckSuccess(@NonNull MobileLoginCheckModel model) {
        handleMobileCheck(model);
    }

    @Override
    public void onSmsQuerySuccess(URSAPI usrapi, Object extras, Object token) {
        // With no delegate the result is dropped and nothing else happens.
        if (null != delegate) {
            delegate.onSmsQuerySuccess(usrapi, extras, token);
        }
    }

    @Override
    public void onPwdVerifySuccess(URSAPI usrapi, Object extras, Object token) {

    }

    @Override
    public void onSmsVerifySuccess(URSAPI usrapi, Object extras, Object token) {
        if (null != delegate) {
            delegate.onSmsVerifySuccess(usrapi, extras, token);
        }
    }


    public final void loginWithMobile(String mobile) {
        this.mobile = mobile;
        loginController.sendSmsCode(this.mobile);
    }

    public void loginWithPassword(String mobile, String pwd) {
        this.mobile = mobile;
        loginController.verifySmsCode(mobile, pwd);
    }

    /**
     * Decides from the check result whether to request an SMS code. For example, a null pop or a
     * pop of type 2 sends the code to the stored number, while type 0 or 4 ends the flow with no
     * request and no callback.
     */
    public final void handleMobileCheck(@NonNull MobileLoginCheckModel model) {
        MobileLoginPopVO mobileLoginPop = model.mobileLoginPop;
        if (mobileLoginPop == null) {
            loginWithMobile(mobile);
        } else {
            if (mobileLoginPop.type == 1 || mobileLoginPop.type == 2 ||
                    mobileLoginPop.type == 3) {
                loginWithMobile(mobile);
            }
        }
    }
}
