/*
 * Runs on the main thread and, every interval, asks the trace and metric stores to upload their
 * cache files while the device is online. Message 101 drives it: schedule posts it once,
 * handleMessage reposts it while scheduled is true, and cancel removes the pending one.
 */
package app.trace.report;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.caesarapm.android.apm.WzpExtraHeader;

import apm.core.ApmAgent;
import app.apm.sdk.core.util.NetUtils;

public class UploadTimer extends Handler {

    public int intervalMs;

    public boolean scheduled = false;

    public UploadTimer() {
        super(Looper.getMainLooper());
    }

    public void setIntervalSeconds(int intervalSeconds) {
        // For example, 30 seconds gives 30000 ms; values above 2,147,483 seconds wrap around in
        // int arithmetic. A change made while already scheduled takes effect from the next repost.
        this.intervalMs = intervalSeconds * 1000;
        schedule();
    }

    public void schedule() {
        if (!scheduled) {
            scheduled = true;
            sendEmptyMessageDelayed(101, intervalMs);
        }
    }

    public void cancel() {
        if (scheduled) {
            scheduled = false;
            removeMessages(101);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 101) {
            if (NetUtils.isOnline()) {
                TraceReporter traceStore = ApmAgent.getInstance().getTraceStore();
                if (traceStore != null) {
                    traceStore.uploadFeedback(WzpExtraHeader.Category.TRACE);
                }

                TraceReporter metricStore = ApmAgent.getInstance().getMetricStore();
                if (metricStore != null) {
                    metricStore.uploadFeedback(WzpExtraHeader.Category.METRIC);
                }
            }
            if (scheduled) {
                sendEmptyMessageDelayed(101, intervalMs);
            }
        }
    }
}
