/*
 * Formats an error message and always passes it to the app error log and to logcat. It can also
 * report the message as a tangram_error metric. Exceptions thrown while formatting or reporting
 * are caught and printed instead of reaching the caller.
 */
package tangram.util;

import android.util.Log;

import app.util3.LogUtils2;
import app.metrics.report.MetricReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录Tangram的错误日志
 */

public class TangramErrorLog {

    /**
     * Always requests the metric report; use logErrorWithReport(false, ...) to log without it.
     */
    public static void logError(String s, Object... args) {
        logErrorWithReport(true, s, args);
    }

    public static void logErrorWithReport(boolean needReport, String s, Object... args) {
        try {
            String msg = s;
            // A call without varargs passes an empty array, not null; s is then used as is.
            if (args != null && args.length > 0) {
                // A format string that does not match args throws here, and the catch below then
                // skips every logging step.
                msg = String.format(s, args);
            }
            LogUtils2.reportError(msg);
            if (needReport) {
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> fields = new HashMap<>();
                map.put("err_type", "Tangram_apm_error");
                fields.put("err_msg", msg);
                MetricReporter.report("tangram_error", map, fields);
            }
            Log.e("Tangram_apm_error", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
