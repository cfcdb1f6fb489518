/*
 * Thin wrapper over URSdk. Each request builds a fresh SDK instance with this object as both
 * result callback and progress listener, then relays every event to the listener registered
 * through the matching setter. Events that arrive while that listener is null are dropped.
 */
package app.account.mobile;

import android.content.Context;

import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Progress;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;

public class UrsApiClient implements URSAPICallback, Progress {

    public URSAPICallback callback;
    public Progress progressListener;
    public Context context;

    /**
     * 构造方法
     */
    public UrsApiClient(Context context) {
        this.context = context;
    }

    public void sendSmsCode(String mobileNumber) {
        URSdk.customize(this).setProgress(this).build().aquireSmsCode(mobileNumber);
    }

    public void loginWithMobile(String mobileNumber, String password) {
        LoginOptions options = new LoginOptions(LoginOptions.AccountType.MOBILE);
        URSdk.customize(this).setProgress(this).build().requestURSLogin(mobileNumber, password, options);
    }

    public void setProgressListener(Progress progressListener) {
        this.progressListener = progressListener;
    }

    public void setCallback(URSAPICallback callback) {
        this.callback = callback;
    }

    /**
     * Relays failures with all six arguments unchanged; in the shown code the receiver is
     * MobileLoginController, which dispatches them by request type.
     */
    @Override
    public void onError(URSAPI type, int code, int kind, String desc, Object obj, Object extra) {
        if (callback != null) {
            callback.onError(type, code, kind, desc, obj, extra);
        }
    }

    @Override
    public void onSuccess(URSAPI urlType, Object obj, Object objExtra) {
        if (callback != null) {
            callback.onSuccess(urlType, obj, objExtra);
        }
    }

    /**
     * Progress events are relayed separately from results, so a caller can register one without
     * the other.
     */
    @Override
    public void onDone(boolean success) {
        if (progressListener != null) {
            progressListener.onDone(success);
        }
    }

    @Override
    public void onProgress() {
        if (progressListener != null) {
            progressListener.onProgress();
        }
    }

    public void verifySmsCode(String mobileNumber, String smsCode) {
        URSdk.customize(this).setProgress(this).build().vertifySmsCode(mobileNumber, smsCode, null);
    }
}
