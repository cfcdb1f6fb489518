/*
 * Sets up profiling at startup: init creates a ProfilerRecordStore whose upload interceptor always
 * returns false. It then hands the store to ProfilerManager together with the app context and a
 * flag that is true unless ServerEnvironment.isOverseas(). If creating the store throws
 * IOException, the exception is reported and ProfilerManager.init is not called.
 */
package app.profiler;

import com.netease.mail.android.profiler.ProfilerManager;
import com.netease.mail.profiler.record.RecordStore;

import com.netease.yanxuan.application.AppContext;
import app.userconfig.ServerEnvironment;
import app.util3.LogUtils2;

import java.io.IOException;

public class ProfilerInitializer {
    public static void init() {
        try {
            RecordStore store = new ProfilerRecordStore(new RecordStore.UploadInterceptor(){
                @Override
                public boolean onUpload() {
                    return false;
                }
            });
            ProfilerManager.init(AppContext.getContext(), !ServerEnvironment.isOverseas(), store);
        } catch (IOException e) {
            LogUtils2.reportException(e);
        }
    }
}
