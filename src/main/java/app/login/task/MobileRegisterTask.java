/*
 * Registers by mobile, can link an email and a second phone number, and forwards earlier cookies
 * in a special header.
 */
package app.login.task;

import com.netease.talnolor.httptask.login.MobileRegisterModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.login2.MobileBindingCoordinator;

import java.util.List;

/**
 * @description 手机注册请求
 */

public class MobileRegisterTask extends BaseWzpRequestTask {

    public MobileRegisterTask(int emailStatus, String email, List<String> cookies,int phoneStatus,String phone) {
        // Any emailStatus of zero or more links the email, and the email is sent under the mobile
        // key. A phone is linked only when phoneStatus is above zero, so a phoneStatus of 0 skips
        // it.
        if(emailStatus >= 0){
            queryParams.put("relateToEmail", String.valueOf(emailStatus));
            queryParams.put("mobile", email);
        }
        if (phoneStatus >0 ){
            queryParams.put("relateToMobile", String.valueOf(phoneStatus));
            queryParams.put("relatedMobile", phone);
        }

        // normalizeCookies turns the cookie list into a single header value.
        headers.put("__additional_cookie__", MobileBindingCoordinator.normalizeCookies(cookies));
    }

    @Override
    public Class getModelClass() {
        return MobileRegisterModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/account/mobile/register.json";
    }

    /**
     * This request reports false for isLoginChecked.
     */
    @Override
    public boolean isLoginChecked() {
        return false;
    }
}
