/*
 * Relays SMS code requests and checks to a MobileLoginPresenter and forwards its results to a
 * caller-supplied listener. The constructor registers this object as the presenter's listener, so
 * only query and verify successes reach the callback; password-verify and mobile-bind events stop
 * here. phoneNumber holds the last number used by any request.
 */
package app.login.relate;

import android.app.Activity;

import com.netease.loginapi.expose.URSAPI;

import login.MobileLoginListener;
import login.MobileLoginPresenter;

public class SmsVerifyRelay implements MobileLoginListener {

    public Activity activity;
    public MobileLoginListener callback;
    public MobileLoginPresenter smsClient;
    public String phoneNumber = null;
    public int smsType;

    public SmsVerifyRelay(Activity activity, MobileLoginListener callback) {
        this.activity = activity;
        smsClient = new MobileLoginPresenter(this.activity);
        smsClient.setListener(this);
        this.callback = callback;
    }

    /**
     * Records the SMS type before requesting; calling requestSms alone leaves the previous type in
     * place.
     */
    public void sendSms(String phone, int smsType) {
        this.smsType = smsType;
        phoneNumber = phone;
        requestSms(phoneNumber);
    }

    public final void requestSms(String phone) {
        phoneNumber = phone;
        smsClient.sendSmsCode(phone);
    }


    public void verifySms(String phone, String captcha) {
        phoneNumber = phone;
        smsClient.verifySmsCode(phone, captcha);
    }

    @Override
    public void onPwdVerifySuccess(URSAPI urs, Object object, Object param) {

    }

    @Override
    public void onSmsQuerySuccess(URSAPI urs, Object object, Object param) {
        // A null callback drops the result without notice.
        if (callback != null) {
            callback.onSmsQuerySuccess(urs, object, param);
        }
    }

    @Override
    public void onSmsVerifySuccess(URSAPI urs, Object object, Object param) {
        if (callback != null) {
            callback.onSmsVerifySuccess(urs, object, param);
        }
    }

    @Override
    public void onMobileBindSuccess() {
    }


}
