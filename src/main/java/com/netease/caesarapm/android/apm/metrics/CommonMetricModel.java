/*
 * Record for one metric point: MetricRecorder sets n to the metric name, t to wall-clock
 * milliseconds, seq to a sequence number, and tgs and fds to the tag and field data.
 */
package com.netease.caesarapm.android.apm.metrics;

import com.netease.libs.neimodel.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class CommonMetricModel extends BaseModel {
    public String n;
    public long t;
    /**
     * 数据流水号
     */
    public long seq;

    /**
     * Empty by default, so a metric recorded without tags or fields still carries non-null maps.
     */
    public Map<String, Object> tgs = new HashMap<>();
    public Map<String, Object> fds = new HashMap<>();

    @Override
    public String toString() {
        return "CommonMetricModel{" +
                "n='" + n + '\'' +
                ", t=" + t +
                ", seq=" + seq +
                ", tgs=" + tgs +
                ", fds=" + fds +
                '}';
    }
}
