/*
 * Builds a metric record from a name, tags and fields and hands it to the agent's metric store,
 * either queued or written at once. report and reportImmediately differ only in the flag they pass
 * to reportMetric, which stamps the current time and a sequence number before dispatch.
 */
package app.metrics.report;

import android.text.TextUtils;

import apm.core.ApmAgent;

import app.trace.report.TraceReporter;

import com.netease.caesarapm.android.apm.metrics.CommonMetricModel;

import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.DebugLog;

import java.util.Map;

/**
 * metric上报
 */
public final class MetricReporter {

    /**
     * 指标记录上报
     *
     * @param metricName 指标
     * @param tags       tags
     * @param fields     fields
     */
    public static void report(String metricName, Map<String, Object> tags, Map<String, Object> fields) {
        reportMetric(metricName, tags, fields, false);
    }

    /**
     * 立即上报指标
     *
     * @param metricName 指标
     * @param tags       tags
     * @param fields     fields
     */
    public static void reportImmediately(String metricName, Map<String, Object> tags, Map<String, Object> fields) {
        reportMetric(metricName, tags, fields, true);
    }

    public static void reportMetric(String metricName, Map<String, Object> tags, Map<String, Object> fields, boolean immediately) {
        // A null or empty name drops the record after a warning.
        if (TextUtils.isEmpty(metricName)) {
            DebugLog.warn("ApmMetrics: metricName can't be null");
            return;
        }
        CommonMetricModel model = new CommonMetricModel();
        model.n = metricName;
        model.t = System.currentTimeMillis();
        model.seq = CommonUtils.nextSequence();
        // Null maps leave the model's own tgs and fds values in place; non-null maps are stored as
        // the same objects, so later changes by the caller show in the record.
        if (tags != null) {
            model.tgs = tags;
        }
        if (fields != null) {
            model.fds = fields;
        }

        ApmAgent agent = ApmAgent.getInstance();

        TraceReporter reporter = agent.getMetricStore();

        // With no store the record is discarded and nothing is logged.
        if (reporter == null) return;

        // true writes the record directly; false enqueues it on the store.
        if (immediately) {
            reporter.writeRecord(model);
        } else {
            reporter.enqueue(model);
        }

        DebugLog.log(model.toString());
        DebugLog.log("ApmMetrics: record done");
    }
}
