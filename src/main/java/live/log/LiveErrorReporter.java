/*
 * Sends live-stream errors to the log and to a "live_error" metric; logError only passes through
 * to LiveLog's test-only logging.
 */
package live.log;

import android.text.TextUtils;

import app.metrics.report.MetricReporter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LiveErrorReporter {
    public static void report(int code, String msg) {
        // An empty message is logged as "null" and sent with no parameter map.
        LiveLog.log(String.format(Locale.CHINA, "errorCode: %d, msg: %s", code, TextUtils.isEmpty(msg) ? "null" : msg));
        Map<String, Object> count = new HashMap<>(1);
        count.put("errorCode", code);
        Map<String, Object> param = null;
        if (!TextUtils.isEmpty(msg)) {
            param = new HashMap<>(1);
            param.put("msg", msg);
        }
        MetricReporter.report("live_error", count, param);
    }

    public static void logError(String msg) {
        LiveLog.logError(msg);
    }
}
