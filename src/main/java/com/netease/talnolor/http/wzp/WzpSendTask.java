/*
 * Reports one WZP transfer to traffic monitoring on a single background thread shared by all
 * tasks. The caller builds the task for a request, sets the channel, last error and byte count,
 * then calls dispatch. dispatch stores the time since construction and queues run. run resolves
 * the remote host and port from the channel, sends a feedback log on every third timeout that has
 * a host, and records a metric while the network is available.
 */
package com.netease.talnolor.http.wzp;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.internel.WZPIoChannel;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.common.talnolor.util.log.TrafficMonitor;

import app.log.LogFacade;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

public class WzpSendTask implements Runnable {
    /**
     * One thread for all tasks, so run calls execute one at a time in submission order.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();
    public WzpRequestInfo request;
    public Throwable lastError = null;
    public WZPChannel channel      = null;
    public long       createTime   = 0;
    public long       queueTime    = 0;
    public long       byteCount    = 0;
    /**
     * Shared across tasks; it counts timeouts that have a known host, starting at 1 so that the
     * third one triggers feedback.
     */
    public static long logCounter  = 1;
    public WzpSendTask(WzpRequestInfo request) {
        this.request = request;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Returns null when the channel is null, is not backed by a WZPIoChannel, or any lookup step
     * throws.
     */
    public final Pair<String, Integer> getRemoteHostPort(WZPChannel channel) {
        Pair<String, Integer> pair = null;
        try {
            InetSocketAddress remoteInetSocketAddress = ((WZPIoChannel) channel.getSocketChannel()).getLinkedAddress().getAddressUnit().getAddress();
            String remoteHostName = remoteInetSocketAddress.getHostName();
            int remotePort = remoteInetSocketAddress.getPort();
            pair = new Pair<>(remoteHostName, remotePort);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pair;
    }
    public void dispatch() {
        // Queue time is the gap between construction and dispatch, not the time spent waiting in
        // the executor.
        this.queueTime = System.currentTimeMillis() - this.createTime;
        executor.execute(this);
    }

    public final void reportMetrics(WzpRequestInfo request, long queueTime, long byteCount, Throwable error, String remoteIpPort) {
        int statusCode = 200;
        String statusMsg = null;
        if (error != null) {
            // Status is 200 with no error, 408 for a TimeoutException, and 400 for any other
            // error.
            statusCode = error instanceof TimeoutException ? 408 : 400;
            statusMsg = error.toString();
        }

        String url = "wzp://localhost" + request.getUrl();
        String traceId = request.getTraceId();
        TrafficMonitor.getInstance().recordRequest(url, traceId,  0L, queueTime, byteCount, statusCode, statusMsg, "wzp", false, remoteIpPort);
    }

    @Override
    public void run() {
        Pair<String, Integer> pair = getRemoteHostPort(channel);
        String remoteIpPort = null;;
        if(lastError instanceof TimeoutException) {
            if (pair != null) {
                LogFacade.info("TEST_WZP", "linkHost = " + pair.first + ":" + pair.second);
            }
            //每3次触发上报
            if ((pair != null && !TextUtils.isEmpty(pair.first)) && (logCounter++) % 3 == 0) {
                logCounter = 1;
                FeedbackLog.submitFeedback("Wzp", pair.first, request.getUrl(), null, lastError.toString());
            }
        }
        if (NetworkUtil.isNetworkAvailable()) {
            // Metrics go out only while the network is available. remoteIpPort stays null when
            // no host was resolved.
            remoteIpPort = ((pair != null && !TextUtils.isEmpty(pair.first)) ? pair.first + ":" + pair.second : remoteIpPort );
            this.reportMetrics(this.request, this.queueTime, this.byteCount, this.lastError, remoteIpPort);
        }

    }

    /**
     * The setters store state that run reads on the executor thread, so they belong before
     * dispatch.
     */
    public void setLastError(Throwable error) throws IOException {
        this.lastError = error;
    }

    public void setChannel(WZPChannel channel) {
        this.channel = channel;
    }

    public void setByteCount(long byteCount) {
        this.byteCount = byteCount;
    }

}
