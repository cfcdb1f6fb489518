/*
 * Builds one trace record when constructed, with a start time, a new trace id, a span id reused as
 * the sequence number and a fixed span name. report adds the metrics map and end time, then hands
 * the record to the uploader for asynchronous recording.
 */
package app.trace;

import app.apm.ApmAgent;
import app.apm.sdk.core.util.CommonUtils;
import app.metrics.model.DiagnoseMetrics;
import com.netease.caesarapm.android.upload.TraceModel;
import feedback.upload.FeedbackUploader;

public class TraceReporter {
    public final TraceModel model;

    public TraceReporter() {
        model = new TraceModel();
        model.st = System.currentTimeMillis();
        model.tid = CommonUtils.generateTraceId();
        String spanId = CommonUtils.generateSpanId();
        model.sid = spanId;
        // The span id must parse as a decimal long, otherwise the constructor throws
        // NumberFormatException.
        model.seq = Long.valueOf(spanId);
        model.spn = "netDiagnose";
    }

    public void report(DiagnoseMetrics result, long endTime) {
        model.ants = result.toMap();
        model.et = endTime;
        FeedbackUploader feedbackUploader = ApmAgent.getDefault().getTraceStore();
        // With no uploader the record is dropped without any error.
        if (feedbackUploader != null) {
            feedbackUploader.recordAsync(model);
        }
    }
}
