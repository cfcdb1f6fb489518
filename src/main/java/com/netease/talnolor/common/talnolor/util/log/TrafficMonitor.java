package com.netease.talnolor.common.talnolor.util.log;

import com.alibaba.fastjson.JSON;

import android.net.TrafficStats;
import android.os.Process;

import com.netease.libs.obnemex.model.YXNetTrafficItem;
import com.netease.talnolor.http.wzp.AbstractWzpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps a line for each network request the app makes (url, trace id, time, size, status) and
 * hands them to the feedback log on upload; reports the app's traffic so far.
 */
public class TrafficMonitor {
    /**
     * Lines beyond this many are dropped, oldest first, until the next upload.
     */
    private static final int MAX_RECORDS = 200;
    private static final TrafficMonitor INSTANCE = new TrafficMonitor();

    private final List<String> records = new ArrayList<>();

    public static TrafficMonitor getInstance() {
        return INSTANCE;
    }

    public void recordRequest(String url, String traceId, long startTime, long cost, long size,
                              int statusCode, String message, String protocol, boolean fromCache, String remoteIp) {
        add(String.format(Locale.US, "request %s trace=%s start=%d cost=%dms size=%d status=%d msg=%s protocol=%s cache=%b ip=%s",
                url, traceId, startTime, cost, size, statusCode, message, protocol, fromCache, remoteIp));
    }

    public void recordResponse(AbstractWzpRequest task, long startTime) {
        add(String.format(Locale.US, "response %s trace=%s cost=%dms", task.getUrl(), task.getTraceId(),
                System.currentTimeMillis() - startTime));
    }

    public void recordParseError(AbstractWzpRequest task, String responseBody) {
        add(String.format(Locale.US, "parse error %s trace=%s body=%s", task.getUrl(), task.getTraceId(), responseBody));
    }

    /**
     * Keeps a model (a failed request of a web popup, say) as its JSON.
     */
    public void record(Object model) {
        add("record " + JSON.toJSONString(model));
    }

    private synchronized void add(String line) {
        if (records.size() >= MAX_RECORDS) {
            records.remove(0);
        }
        records.add(line);
    }

    /**
     * Writes the kept lines to the feedback log and starts a new set.
     */
    public void upload() {
        List<String> lines;
        synchronized (this) {
            if (records.isEmpty()) {
                return;
            }
            lines = new ArrayList<>(records);
            records.clear();
        }
        StringBuilder builder = new StringBuilder("traffic records:");
        for (String line : lines) {
            builder.append('\n').append(line);
        }
        FeedbackLog.reportCrash(builder.toString());
    }

    /**
     * This app's bytes (in KB) and packets sent and received since the device started.
     */
    public YXNetTrafficItem getTrafficItem() {
        int uid = Process.myUid();
        YXNetTrafficItem item = new YXNetTrafficItem();
        long tx = Math.max(0, TrafficStats.getUidTxBytes(uid));
        long rx = Math.max(0, TrafficStats.getUidRxBytes(uid));
        item.transmitBytes = tx / 1024f;
        item.receiveBytes = rx / 1024f;
        item.transmitPackets = Math.max(0, TrafficStats.getUidTxPackets(uid));
        item.receivePackets = Math.max(0, TrafficStats.getUidRxPackets(uid));
        item.allTransmitBytes = Math.max(0, TrafficStats.getTotalTxBytes());
        item.allReceiveBytes = Math.max(0, TrafficStats.getTotalRxBytes());
        item.allTransmitPackets = Math.max(0, TrafficStats.getTotalTxPackets());
        item.allReceivePackets = Math.max(0, TrafficStats.getTotalRxPackets());
        return item;
    }
}
