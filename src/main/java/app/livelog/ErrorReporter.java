/*
 * Reports live errors by logging the code and message through LiveLog.logInfo and recording a
 * live_error metric tagged with the code. logErrorMessage only forwards to LiveLog.logError, with
 * no metric.
 */
package app.livelog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;

import java.util.Locale;

public class ErrorReporter {

    /**
     * 打印错误码和错误信息，并上报错误码和错误metric
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    public static void reportError(int errorCode, @Nullable String msg) {
        LiveLog.logInfo(String.format(Locale.CHINA, "errorCode: %d, msg: %s", errorCode,
                TextUtils.isEmpty(msg) ? "null" : msg));
        // An empty message produces a null field, so the metric carries just the errorCode tag,
        // while the log line above prints "null" instead.
        Field field = TextUtils.isEmpty(msg) ? null : Field.createSized(1).addString("msg", msg);
        MetricRecorder.recordAsync("live_error", Tag.createSized(1).addTag("errorCode", String.valueOf(errorCode)), field);
    }

    /**
     * 仅打印错误信息
     * @param msg 错误日志
     */
    public static void logErrorMessage(@Nullable String msg) {
        LiveLog.logError(msg);
    }
}
