/*
 * Thin wrapper over the URS SDK for phone login: each request builds a fresh SDK instance with
 * this object as both result callback and progress listener, and every SDK event is relayed to the
 * callback and progress listener set by the owner. Set those two before starting a request, since
 * events arriving while they are null are dropped.
 */
package login;

import android.content.Context;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.nis.captcha.CaptchaConfiguration;

/**
 * 手机登录客户端
 *
 */
public class UrsLoginClient implements URSAPICallback, Progress {

    public Context context;
    /**
     * Receives onProgress and onDone relayed from the SDK; it is null until setProgressListener is
     * called.
     */
    public Progress progressListener;
    public URSAPICallback callback;

    public UrsLoginClient(Context context) {
        this.context = context;
    }


    public void sendSmsCode(String mobileNumber) {
        // The captcha configuration is built from the stored context for SMS requests and password
        // login, while verifySmsCode passes null instead.
        final URSCaptchaConfiguration captchaConfiguration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(), context);
        URSdk.customize("talnolor", this)
                .setProgress(this)
                .build().aquireSmsCode(mobileNumber, captchaConfiguration);
    }


    public void requestLogin(String account, String password) {
        // Marks the account as a mobile number for the SDK login.
        final LoginOptions loginOptions = new LoginOptions(LoginOptions.AccountType.MOBILE);
        final URSCaptchaConfiguration captchaConfiguration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(new CaptchaConfiguration.Builder(), context);
        URSdk.customize("talnolor", this)
                .setProgress(this).build()
                .requestURSLogin(account, password, loginOptions, captchaConfiguration);
    }

    public void verifySmsCode(String mobileNumber, String code) {
        // Built per call like the other requests; results come back through onSuccess or onError
        // below.
        URSdk.customize("talnolor", this)
                .setProgress(this)
                .build().vertifySmsCode(mobileNumber, code, null);
    }

    @Override
    public void onDone(boolean b) {
        if (progressListener != null) {
            progressListener.onDone(b);
        }
    }

    @Override
    public void onError(URSAPI ursapi, int errorType, int code, String errorMsg, Object obj, Object ext) {
        if (callback != null) {
            callback.onError(ursapi, errorType, code, errorMsg, obj, ext);
        }
    }

    @Override
    public void onProgress() {
        if (progressListener != null) {
            progressListener.onProgress();
        }
    }

    @Override
    public void onSuccess(URSAPI ursapi, Object obj, Object ext) {
        if (callback != null) {
            callback.onSuccess(ursapi, obj, ext);
        }
    }

    public void setProgressListener(Progress progressListener) {
        this.progressListener = progressListener;
    }

    public void setCallback(URSAPICallback callback) {
        this.callback = callback;
    }
}
