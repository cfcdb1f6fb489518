/*
 * Reports a player error and turns its code into a status for the page listener: connection and
 * loading timeouts give 16, connect failures and HTTP errors give 32, and any other code gives 64.
 */
package app.live.state;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;

import app.main.module.media.live.state.listener.PageSelectListener;
import live.log.LiveErrorReporter;

public class PlayerErrorHandler {
    public static void handleError(ErrorInfo errorInfo, PageSelectListener statusListener) {
        // A null ErrorInfo is ignored; the report is sent even when no listener is set.
        if (errorInfo != null) {
            LiveErrorReporter.report(errorInfo.getCode().getValue(), errorInfo.getMsg());
            if (statusListener != null) {
                statusListener.onPageSelected(mapErrorCode(errorInfo.getCode()));
            }
        }
    }

    public static int mapErrorCode(ErrorCode code) {
        switch (code) {
            case ERROR_NETWORK_UNKNOWN:
            case ERROR_NETWORK_CONNECT_TIMEOUT:
            case ERROR_LOADING_TIMEOUT:
                return 16;

            case ERROR_NETWORK_COULD_NOT_CONNECT:
            case ERROR_NETWORK_HTTP_400:
            case ERROR_NETWORK_HTTP_RANGE:
            case ERROR_NETWORK_HTTP_5XX:
            case ERROR_NETWORK_HTTP_4XX:
            case ERROR_NETWORK_HTTP_404:
            case ERROR_NETWORK_HTTP_403:
                return 32;
        }
        return 64;
    }
}
