/*
 * Login error handler that reports each error through the log utility and returns true for every
 * API and error code, showing nothing to the user.
 */
package app.login.error;

import android.content.Context;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.talnolor.common.util.LogUtil;

public class LogOnlyErrorHandler implements URSErrorHandler {

    @Override
    public int getErrorType() {
        // A fixed error-type value that differs from those of the other two handlers.
        return 1073741824;
    }

    @Override
    public boolean handle(Context context, URSAPI ursapi, int errorCode, int extra, String msg, Object data) {
        //上报数据
        LogUtil.reportError("WildcardErrorHandler" + ursapi + " " + errorCode + " " + extra + " " + msg + " " + data);
        return true;
    }
}
