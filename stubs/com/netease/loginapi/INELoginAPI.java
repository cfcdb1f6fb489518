// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;

/**
 * The requests of the sign-in service.
 */
public interface INELoginAPI {

    void aquireSmsCode(String mobile);

    void aquireSmsCode(String mobile, URSCaptchaConfiguration captcha);

    void vertifySmsCode(String mobile, String code, LoginOptions options);

    void requestURSLogin(String account, String password, LoginOptions options);

    void requestURSLogin(String account, String password, LoginOptions options, URSCaptchaConfiguration captcha);

    void onePassTicketLogin(String ydToken, LoginOptions options);

    void getOnePassLoginTicket(String bizId, String ydToken, String accessToken, String mobile);

    void requestLogout();
}
