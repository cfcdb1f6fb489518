package app.trace;

import app.apm.ApmAgent;
import com.netease.caesarapm.android.upload.TraceModel;
import diagnose.DiagnoseResult;
import feedback.upload.FeedbackUploader;
import tracing.IdGenerator;

public class TraceReporter {
    public final TraceModel model;

    public TraceReporter() {
        model = new TraceModel();
        model.st = System.currentTimeMillis();
        model.tid = IdGenerator.newTraceId();
        String spanId = IdGenerator.newSpanId();
        model.sid = spanId;
        // Long.valueOf throws NumberFormatException unless the span id is a decimal number that
        // fits in a long.
        model.seq = Long.valueOf(spanId);
        model.spn = "netDiagnose";
    }

    public void report(DiagnoseResult result, long endTime) {
        model.ants = result.getAnts();
        model.et = endTime;
        FeedbackUploader feedbackUploader = ApmAgent.getDefault().getTraceStore();
        // With no trace store the model is still filled in but never uploaded.
        if (feedbackUploader != null) {
            feedbackUploader.recordAsync(model);
        }
    }
}
