/*
 * A main-thread Handler that posts message 101 in a loop. On each message it uploads the trace and
 * metric stores when TraceInfo.shouldUpload allows it. setIntervalSeconds sets the delay and
 * starts the loop, and stop ends the loop after any message already queued.
 */
package feedback.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.apm.ApmAgent;

import com.netease.caesarapm.android.apm.WzpExtraHeader;

import util.TraceInfo;

public class FeedbackTimer extends Handler {
    /**
     * The delay in milliseconds; for example, setIntervalSeconds(30) gives 30000.
     */
    public int intervalMillis;
    public boolean running = false;

    public FeedbackTimer() {
        super(Looper.getMainLooper());
    }

    /**
     * Only the first call after stop queues a message. Later calls while running do nothing, so
     * the loop never runs twice at once.
     */
    public void scheduleNext() {
        if (!this.running) {
            this.running = true;
            sendEmptyMessageDelayed(101, this.intervalMillis);
        }
    }

    /**
     * A new interval takes effect at the next reschedule in handleMessage, not for the message
     * already queued.
     */
    public void setIntervalSeconds(int seconds) {
        this.intervalMillis = seconds * 1000;
        scheduleNext();
    }

    public void stop() {
        if (this.running) {
            // Only clears the flag. A queued message still fires once, uploads, and then does not
            // reschedule.
            this.running = false;
        }
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 101) {
            if (TraceInfo.shouldUpload()) {
                FeedbackUploader traceStore = ApmAgent.getDefault().getTraceStore();
                if (traceStore != null) {
                    traceStore.uploadFeedback(WzpExtraHeader.Category.TRACE);
                }
                FeedbackUploader metricStore = ApmAgent.getDefault().getMetricStore();
                if (metricStore != null) {
                    metricStore.uploadFeedback(WzpExtraHeader.Category.METRIC);
                }
            }
            if (this.running) {
                sendEmptyMessageDelayed(101, this.intervalMillis);
            }
        }
    }
}
