/*
 * Logs under the YXLiveLog tag: log always writes at wtf level and adds an error-level line in the
 * test environment, while logError writes only in the test environment.
 */
package live.log;

import android.text.TextUtils;

import app.logging.LogFacade;
import app.userconfig.ServerEnvironment;

public final class LiveLog {
    public static boolean isLoggable(String msg) {
        return ServerEnvironment.isTestEnv() && !TextUtils.isEmpty(msg);
    }

    public static void log(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (ServerEnvironment.isTestEnv()) {
                LogFacade.error("YXLiveLog", msg);
            }
            LogFacade.wtf("YXLiveLog", msg);
        }
    }

    public static void logError(String msg) {
        if (LiveLog.isLoggable(msg)) {
            LogFacade.info("YXLiveLog", msg);
        }
    }
}
