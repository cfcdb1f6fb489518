/*
 * Callbacks through which the login presenter reports each successful step: SMS code request, SMS
 * verification, password login and phone binding.
 */
package login;

import com.netease.loginapi.expose.URSAPI;

public interface MobileLoginListener {
    //完成了短信请求、验证逻辑
    void onSmsQuerySuccess(URSAPI ursapi, Object data, Object ext);

    //完成了短信验证逻辑
    void onSmsVerifySuccess(URSAPI ursapi, Object data, Object ext);


    //密码登录逻辑
    void onPwdVerifySuccess(URSAPI ursapi, Object data, Object ext);

    //完成了短信绑定手机的逻辑
    void onMobileBindSuccess();

}
