/*
 * Login error handler that reports each error through the log utility but returns true only for
 * errors coming from the SDK init API.
 */
package app.login.error;

import android.content.Context;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.talnolor.common.util.LogUtil;

public class SdkInitErrorHandler implements URSErrorHandler {

    @Override
    public boolean handle(Context context, URSAPI ursapi, int errorCode, int extra, String msg, Object data) {
        //上报数据
        LogUtil.reportError("WildcardErrorHandler" + ursapi + " " + errorCode + " " + extra + " " + msg + " " + data);
        // Errors from any other API get false, even though they have already been reported.
        return URSAPI.SDK_INIT == ursapi;
    }

    @Override
    public int getErrorType() {
        return 7;
    }
}
