// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;

/**
 * The sign-in service is not rebuilt: each request reports, on the main thread, the network
 * error "service unavailable" (code 2004) to the builder's callback; a logout only clears the
 * stored token.
 */
public class URSdkImpl implements INELoginAPI {
    public static final int CODE_SERVICE_UNAVAILABLE = 2004;

    public final Context context;
    public final URSAPIBuilder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public URSdkImpl(Context context, URSAPIBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    private void unavailable(final URSAPI api) {
        final Progress progress = builder.getProgress();
        if (progress != null) {
            progress.onProgress();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                URSException error = new URSException(URSException.RUNTIME_EXCEPTION, CODE_SERVICE_UNAVAILABLE,
                        "sign-in service unavailable");
                URSAPICallback callback = builder.getCallback();
                if (callback != null) {
                    callback.onError(api, URSException.RUNTIME_EXCEPTION, CODE_SERVICE_UNAVAILABLE, error.getMessage(),
                            error, builder.getTag());
                }
                if (progress != null) {
                    progress.onDone(false);
                }
            }
        });
    }

    @Override
    public void aquireSmsCode(String mobile) {
        unavailable(URSAPI.AQUIRE_SMS_CODE);
    }

    @Override
    public void aquireSmsCode(String mobile, URSCaptchaConfiguration captcha) {
        unavailable(URSAPI.AQUIRE_SMS_CODE);
    }

    @Override
    public void vertifySmsCode(String mobile, String code, LoginOptions options) {
        unavailable(URSAPI.VERTIFY_SMS_CODE);
    }

    @Override
    public void requestURSLogin(String account, String password, LoginOptions options) {
        unavailable(loginApi(options));
    }

    @Override
    public void requestURSLogin(String account, String password, LoginOptions options, URSCaptchaConfiguration captcha) {
        unavailable(loginApi(options));
    }

    /**
     * A sign-in is reported under the request that the caller's account type names: a mobile
     * account's as MOBILE_LOGIN, any other as LOGIN.
     */
    private static URSAPI loginApi(LoginOptions options) {
        return options != null && options.getAccountType() == LoginOptions.AccountType.MOBILE
                ? URSAPI.MOBILE_LOGIN : URSAPI.LOGIN;
    }

    @Override
    public void onePassTicketLogin(String ydToken, LoginOptions options) {
        unavailable(URSAPI.ONEPASS_TICKET_LOGIN);
    }

    @Override
    public void getOnePassLoginTicket(String bizId, String ydToken, String accessToken, String mobile) {
        unavailable(URSAPI.ONEPASS_LOGIN_TICKET);
    }

    @Override
    public void requestLogout() {
        NEConfig config = builder.getConfig();
        if (config != null && ConfigRegistry.context != null) {
            config.setToken("");
        }
    }
}
