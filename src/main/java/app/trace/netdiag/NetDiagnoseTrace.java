/*
 * Records one network-diagnosis span: the constructor stamps the start time, fresh trace and span
 * ids and the span name, and finish attaches the diagnosis map and the duration, then queues the
 * span when a trace store exists.
 */
package app.trace.netdiag;

import com.netease.caesarapm.android.upload.TraceModel;

import apm.core.ApmAgent;
import app.metrics.model.DiagnoseMetrics;
import app.trace.report.TraceReporter;
import app.apm.sdk.core.util.CommonUtils;

public class NetDiagnoseTrace {

    public final TraceModel trace;

    public NetDiagnoseTrace() {
        trace = new TraceModel();
        trace.st = System.currentTimeMillis();
        trace.tid = CommonUtils.generateTraceId();
        trace.sid = CommonUtils.generateSpanId();
        // seq is the span id parsed as a Long, so the generated span id must be decimal digits.
        trace.seq = Long.valueOf(trace.sid);
        trace.spn = "netDiagnose";
    }

    public void finish(DiagnoseMetrics diagnoseRecord, long elapsed) {
        trace.ants = diagnoseRecord.toMap();
        trace.et = elapsed;

        TraceReporter dataStore = ApmAgent.getInstance().getTraceStore();
        if (dataStore != null) {
            dataStore.enqueue(trace);
        }
    }
}
