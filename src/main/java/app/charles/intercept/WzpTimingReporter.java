/*
 * Times one WZP message and reports it on a background thread. The constructor starts the clock;
 * the caller records error, channel and byte count through the setters, then finish fixes the
 * duration and queues this object on a single-thread executor. run resolves the peer address, logs
 * and files feedback on timeouts, and when the network is available reports the request with code
 * 200, 408 or 400.
 */
package app.charles.intercept;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.internel.WZPIoChannel;

import app.feedback.log.NetFeedbackUploader;
import app.logging.LogFacade;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class WzpTimingReporter implements Runnable {

    /**
     * One worker thread drains an unbounded queue, so reports run one at a time in submission
     * order.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    public long startTime;

    public WzpMessage task;

    public Throwable error = null;

    public WZPChannel channel = null;

    public long durationMs = 0;

    public long totalBytes = 0;

    public WzpTimingReporter(WzpMessage message) {
        this.task = message;
        startTime = System.currentTimeMillis();
    }

    /**
     * 解析IP:PORT
     */
    public final Pair<String, Integer> resolveHostPort(WZPChannel channel) {
        Pair<String, Integer> result = null;
        try {
            // Any failure, including a null channel, is printed and yields null, so callers must
            // check for null.
            InetSocketAddress address = ((WZPIoChannel) channel.getSocketChannel()).getLinkedAddress().getAddressUnit()
                    .getAddress();
            String linkHost = address.getHostName();
            int port = address.getPort();
            result = new Pair<>(linkHost, port);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void finish() {
        // The duration is fixed here, so time waiting in the executor queue is not counted; the
        // setters belong before this call, since run reads the fields later on the worker thread.
        durationMs = System.currentTimeMillis() - startTime;
        executor.execute(this);
    }

    public void setError(Throwable error) throws IOException {
        this.error = error;
    }

    public void setChannel(WZPChannel channel) {
        this.channel = channel;
    }

    public final void report(WzpMessage task, long durationMs, long size, Throwable error, String linkHost) {
        String errMsg = null;
        int code = 200;
        if (error != null) {
            // A TimeoutException maps to 408, any other error to 400, and no error leaves 200.
            if (error instanceof TimeoutException) {
                code = 408;
            } else {
                code = 400;
            }
            errMsg = error.toString();
        }
        // The message URL is appended to the fixed prefix to form the reported URL.
        String url = "wzp://localhost" + task.getUrl();

        NetFeedbackUploader.getInstance().reportNetRequest(url, task.getTraceId(),
                0L, durationMs, size, code, errMsg, "wzp", false, linkHost);
    }

    public void setTotalBytes(long len) {
        this.totalBytes = len;
    }

    @Override
    public void run() {
        Pair<String, Integer> linkHost = resolveHostPort(this.channel);
        if (error instanceof TimeoutException) {
            if (linkHost != null) {
                LogFacade.error("TEST_WZP", "linkHost = " + linkHost.first + ":" + linkHost.second);
            }
            if (linkHost != null && !TextUtils.isEmpty(linkHost.first)) {
                FeedbackLog.submitFeedback("Wzp", linkHost.first, this.task.getUrl(), null, error.toString());
            }
        }
        if (NetworkUtil.isNetworkAvailable()) {
            // Host and port joined as "host:port", or null when the address could not be resolved
            // or its host is empty.
            String linkStr = (linkHost != null && !TextUtils.isEmpty(linkHost.first)) ? linkHost.first + ":" + linkHost.second : null;
            report(task, durationMs, totalBytes, error, linkStr);
        }
    }
}
