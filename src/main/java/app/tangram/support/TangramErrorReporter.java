package app.tangram.support;

import android.util.Log;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.talnolor.common.util.LogUtil;

/**
 * 错误日志相关类
 */
public class TangramErrorReporter {
    private static final String TAG = "Tangram_apm_error";
    private static final String EVENT_ID = "tangram_error";
    private static final String EVENT_TAG_ERR_TYPE = "err_type";
    private static final String EVENT_FIELD_MSG = "err_msg";

    /**
     * Formatting and reporting errors are caught and printed, so logging never throws to the
     * caller. Calling with no args passes an empty array, not null, and msg is then used as is,
     * without String.format.
     */
    public static void logError(boolean reportToApm, final String msg, final Object... args) {
        try {
            String apmMsg = args == null || args.length == 0 ? msg : String.format(msg, args);
            LogUtil.reportError(apmMsg);
            // The APM metric is sent only when reportToApm is true. LogUtil and logcat always get
            // the message.
            if (reportToApm) {
                MetricRecorder.recordAsync(
                        EVENT_ID,
                        Tag.createSized(1).addTag(EVENT_TAG_ERR_TYPE, TAG),
                        Field.createSized(1).addString(EVENT_FIELD_MSG, apmMsg)
                );
            }
            Log.e(TAG, apmMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportError(final String msg, final Object... args) {
        // Always sends to APM as well.
        logError(true, msg, args);
    }

}
