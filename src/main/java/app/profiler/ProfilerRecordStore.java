/*
 * Record store for profiler items: doHandle serializes each item to JSON, saves it through
 * FeedbackUtil, writes it to the info log and always returns true.
 */
package app.profiler;

import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.profiler.record.RecordItem;
import com.netease.mail.profiler.record.RecordStore;

import app.feedback.log.FeedbackUtil;
import app.util3.LogUtils2;

import java.io.IOException;

public class ProfilerRecordStore extends RecordStore {

    /**
     * Read once in each constructor call, so a change affects only stores created afterwards;
     * volatile makes a new value visible across threads.
     */
    public static volatile int maxRecords = 1000;

    public ProfilerRecordStore(UploadInterceptor uploader) throws IOException {
        super("talnolorStore", maxRecords, 1, uploader);
    }

    @Override
    public boolean doHandle(RecordItem item) {
        String itemJson = JSONHelper.toJSONString(item);
        FeedbackUtil.logAndSave(itemJson);
        LogUtils2.info("wzp profile", itemJson);
        return true;
    }

    @Override
    public void doUpload() {

    }
}
