/*
 * Login error handler that reports each error, shows a network-unavailable toast and returns true
 * whatever API or error code is passed.
 */
package app.login.error;

import android.content.Context;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.talnolor.common.util.LogUtil;
import com.qiyukf.unicorn.R;

import app.util.ToastUtils;

public class ToastErrorHandler implements URSErrorHandler {

    @Override
    public boolean handle(Context context, URSAPI ursapi, int errorCode, int extra, String msg, Object data) {
        //上报数据
        LogUtil.reportError("WildcardErrorHandler" + ursapi + " " + errorCode + " " + extra + " " + msg + " " + data);
        // The same toast text is shown for every error code and message.
        ToastUtils.show(R.string.network_unavailable);
        return true;
    }

    @Override
    public int getErrorType() {
        return 536870912;
    }
}
