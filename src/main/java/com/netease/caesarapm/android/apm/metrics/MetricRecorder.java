/*
 * Builds a CommonMetricModel from a name plus optional tags and fields, stamps it with the current
 * time and the next sequence number, and hands it to the agent's metric store. The store's record
 * runs either on the calling thread or on FeedbackUploader's executor; recordAsync and recordSync
 * differ only in that choice.
 */
package com.netease.caesarapm.android.apm.metrics;

import android.text.TextUtils;

import app.apm.sdk.core.util.CommonUtils;

import util.TraceLog;
import app.apm.ApmAgent;

import feedback.upload.FeedbackUploader;

/**
 * 该类作用： 提供Metrics数据的记录功能
 */
public final class MetricRecorder {
    public static void doRecord(String metricName, Tag tag, Field field, boolean sync) {

        // A null or empty name is rejected before a sequence number is taken, so rejected calls
        // leave no gap in seq.
        if (TextUtils.isEmpty(metricName)) {
            TraceLog.error("ApmMetrics: metricName can't be null");
            return;
        }

        CommonMetricModel commonMetricModel = new CommonMetricModel();
        commonMetricModel.n = metricName;
        commonMetricModel.t = System.currentTimeMillis();
        commonMetricModel.seq = CommonUtils.nextSequence();
        if (tag != null) {
            commonMetricModel.tgs = tag.getData();
        }
        if (field != null) {
            commonMetricModel.fds = field.getData();
        }
        final FeedbackUploader buffer = ApmAgent.getDefault().getMetricStore();
        // With no metric store the model is dropped silently, with no error log and no done
        // message.
        if (buffer != null) {
            if (sync) {
                buffer.record(commonMetricModel);
            } else {
                // The async path returns before record runs, so the debug lines below can be
                // logged before the store holds the model.
                FeedbackUploader.executor.execute(() -> buffer.record(commonMetricModel));
            }
            TraceLog.debug(commonMetricModel.toString());
            TraceLog.debug("ApmMetrics: record done");
        }
    }

    public static void recordAsync(String metricName, Tag tag, Field field) {
        doRecord(metricName, tag, field, false);
    }

    public static void recordSync(String metricName, Tag tag, Field field) {
        doRecord(metricName, tag, field, true);
    }
}
