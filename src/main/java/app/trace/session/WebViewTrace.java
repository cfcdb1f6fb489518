/*
 * Collects one "webview" span for a page load. The constructor sets the ids, the URL and the
 * network state, starts a background host lookup and classifies the URL. start stamps the start
 * time, and the record methods add timing and error details. flush copies both metric objects into
 * the span and queues it on the trace store.
 */
package app.trace.session;

import android.util.Pair;

import com.netease.caesarapm.android.upload.TraceModel;

import apm.core.ApmAgent;
import app.metrics.model.ErrorMetrics;
import app.metrics.model.PageLoadMetrics;
import app.metrics.signal.SignalMonitor;
import app.trace.report.TraceReporter;
import app.trace.netdiag.ErrorCodes;
import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.NetUtils;

import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WebViewTrace {

    public final TraceModel trace;

    public ErrorMetrics netRecord;
    public PageLoadMetrics pageRecord;

    /**
     * At most one thread, so host lookups for this trace run one at a time.
     */
    public ExecutorService executor;

    public WebViewTrace(String url) {
        netRecord = new ErrorMetrics();
        pageRecord = new PageLoadMetrics();
        executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        trace = new TraceModel();
        initTrace(url);
    }

    public final void initTrace(String url) {
        trace.rpc = url;
        trace.tid = CommonUtils.generateTraceId();
        trace.sid = CommonUtils.generateSpanId();
        trace.seq = Long.valueOf(trace.sid);
        trace.spn = "webview";
        pageRecord.useProxy = NetUtils.isProxyUsed();
        netRecord.netType = NetUtils.getNetType();
        resolveHost(url);
        checkUrl(url);
    }

    public void updateElapsed() {
        // Measured from st, which only start sets, so start must run first; a clock reading
        // earlier than st is clamped to 0.
        trace.et = Math.max(System.currentTimeMillis() - trace.st, 0);
    }

    public void flush() {
        // serverIp and port are filled on the executor thread, so flush copies whatever they hold
        // at that moment.
        trace.tgs.putAll(netRecord.toMap());
        trace.fds.putAll(pageRecord.toMap());

        TraceReporter dataStore = ApmAgent.getInstance().getTraceStore();
        if (dataStore != null) {
            dataStore.enqueue(trace);
        }
    }

    public void start() {
        trace.st = System.currentTimeMillis();
        pageRecord.dbmLevel = SignalMonitor.getInstance().currentLevel();
    }

    public void setConnectionType(String connectionType) {
        // The connection type is kept in the statusCode field, and flush sends it as a tag.
        netRecord.statusCode = connectionType;
    }

    public void checkUrl(String url) {
        boolean isIgnoredUrl = CommonUtils.isIgnorable(url);
        // about:blank and ignorable URLs set contentHijacking to 0; any other URL sets 1 and marks
        // the span as an error, with errorUrl set to that URL.
        if ("about:blank".equals(url) || isIgnoredUrl) {
            pageRecord.contentHijacking = 0;
        } else {
            pageRecord.contentHijacking = 1;
            recordErrorUrl(url);
        }
    }

    public void recordErrorUrl(String url) {
        pageRecord.errorUrl = url;
        trace.err = true;
    }

    public void recordErrorCode(int code) {
        netRecord.errType = ErrorCodes.fromCode(code);
        trace.err = true;
    }

    public void recordDelay(long onReceivedTime) {
        // For example, st 1000 and onReceivedTime 1800 give pageLoad 800; a time before st gives
        // 0.
        pageRecord.pageLoad = Math.max(onReceivedTime - trace.st, 0);
    }

    public final void resolveHost(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Pair ipPair = NetUtils.resolveHost(url);
                    if (ipPair != null) {
                        netRecord.serverIp = (String) ipPair.first;
                        pageRecord.port = String.valueOf(ipPair.second);
                    } else {
                        // A null lookup result stores "undefined"; an UnknownHostException leaves
                        // serverIp and port unchanged.
                        netRecord.serverIp = "undefined";
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
