/*
 * Buffers records in memory as the text of a JSON array and sends it once as a remote trace
 * message. The base class's handle decides when that send happens. doHandle appends each item's
 * JSON plus a comma and grows the shared size counter by the same amount. doUpload turns the
 * trailing comma into "]", prefixes "[", and then drops the buffer.
 */
package com.netease.mail.profiler.record;

import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mail.annotation.VisibleForTesting;
import com.netease.mail.log.SdkLogger;
import com.netease.mail.profiler.Configs;
import com.netease.mobimail.log.ILogger;

public class InstantRecordStore extends RecordStore {

    private static final SdkLogger LOGGER = new SdkLogger(InstantRecordStore.class);
    private StringBuilder sb;

    public InstantRecordStore(UploadInterceptor uploadInterceptor) {
        super("instantStore", Configs.getInstantRecordSpentTimeThreshold(), Configs.getInstantRecordLimit(), uploadInterceptor);
        // The buffer is created once per store and is not recreated after upload.
        sb = new StringBuilder(Configs.getInstantRecordLimit() + 2);
    }

    @Override
    public boolean doHandle(RecordItem item) {
        String json = JSONHelper.toJSONString(item);
        json = json + ",";
        sb.append(json);
        // The counter grows by characters, including the comma, so capacity is measured in JSON
        // text length; for example, a 40-character item adds 41.
        current += json.length();
        return true;
    }

    @Override
    public void doUpload() {
        try {
            Tracing.INSTANCE().init();
            int length = sb.length();
            if (length > 0) {
                // Replaces the last character, which doHandle always leaves as a comma, so
                // "{a},{b}," becomes "{a},{b}]" and is then sent as "[{a},{b}]".
                sb.replace(length - 1, length, "]");
            }
            String dataString = "[" + sb.toString();
            LOGGER.trace("Upload data: {}", dataString);
            LOGGER.trace("Upload result: {}",
                    Tracing.INSTANCE().remoteMessage("profilerInstant", ILogger.LogLevel.REMOTE, null, dataString, null));
        } catch (Exception e) {
            LOGGER.warn("Upload failed", e);
        } finally {
            // The buffer is released whether or not sending succeeded.
            sb = null;
        }
    }

    @VisibleForTesting
    public StringBuilder getSb() {
        return sb;
    }
}
