/*
 * Reports each Aliyun player error and passes the listener one of three codes derived from it.
 */
package live.player;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;

import app.common.callback.IndexSelectListener;
import app.livelog.ErrorReporter;

public class PlayerErrorHandler {

    public static void handleError(ErrorInfo error, IndexSelectListener listener) {
        // A null error is neither reported nor forwarded; with a null listener the error is still
        // reported.
        if (null != error) {
            ErrorReporter.reportError(error.getCode().getValue(), error.getMsg());
            if (listener != null) {
                listener.onItemSelected(mapErrorCode(error.getCode()));
            }
        }
    }

    /**
     * 错误码转换
     *
     */
    public static int mapErrorCode(ErrorCode code) {
        int ret;

        // Timeouts and unknown network errors give 16, connection and HTTP failures give 32, and
        // everything else gives 64; LiveStateController maps these codes to network error, system
        // busy and fail.
        switch (code) {
            case ERROR_NETWORK_CONNECT_TIMEOUT:
            case ERROR_LOADING_TIMEOUT:
                // 连接超时
            case ERROR_NETWORK_UNKNOWN:
                //未知网络错误
                ret = 16;
                break;
            case ERROR_NETWORK_COULD_NOT_CONNECT:
            case ERROR_NETWORK_HTTP_403:
            case ERROR_NETWORK_HTTP_404:
            case ERROR_NETWORK_HTTP_5XX:
            case ERROR_NETWORK_HTTP_RANGE:
            case ERROR_NETWORK_HTTP_400:
            case ERROR_NETWORK_HTTP_4XX:
                //4XX
                ret = 32;
                break;
            default:
                ret = 64;
                break;
        }

        return ret;
    }
}
