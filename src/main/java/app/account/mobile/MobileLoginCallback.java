/*
 * Listener for the outcomes of mobile login steps: three URS success events pass along the SDK's
 * raw result objects, while the phone pre-check delivers a parsed model.
 */
package app.account.mobile;

import androidx.annotation.NonNull;

import com.netease.loginapi.expose.URSAPI;
import com.netease.talnolor.httptask.login.MobileLoginCheckModel;

public interface MobileLoginCallback {
    void onSmsVerifySuccess(URSAPI type, Object obj, Object extra);

    void onSmsQuerySuccess(URSAPI type, Object obj, Object extra);

    void onPwdVerifySuccess(URSAPI type, Object obj, Object extra);

    void onMobileCheckSuccess(@NonNull MobileLoginCheckModel model);
}
