/*
 * Fetch callback that records successful image URLs in the feedback crash log and passes fetch
 * failures to the exception reporter.
 */
package diagnose;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.gallery.FetchCallback;

public class LogcatDiagnoseLogger implements FetchCallback {
    @Override
    public void onSuccess(String url) {
        FeedbackLog.reportCrash(url);
    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.reportException(e);
    }
}
