/*
 * Records one page load as a TraceModel over several calls. The constructor fills ids, url and
 * network data and starts host resolution on a background executor. start and stop set the start
 * time and duration, the setters add status and error data, and finish copies tag and field into
 * the model and records it. The resolver thread's writes to tag and field and the copy in finish
 * both lock on the instance.
 */
package com.netease.caesarapm.android.apm.trace;

import android.util.Pair;

import app.apm.ApmAgent;
import com.netease.caesarapm.android.apm.span.dbm.DbmManager;
import com.netease.caesarapm.android.upload.TraceModel;

import app.trace.ErrorMessages;
import feedback.upload.FeedbackUploader;
import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.NetUtils;

import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebViewTrace {

    public Tag tag = new Tag();
    public WebViewField field = new WebViewField();
    /**
     * Each instance owns its own executor, used only for host resolution. Its idle threads end on
     * their own.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    public final TraceModel model = new TraceModel();

    public void finish() {
        synchronized (this) {
            model.tgs.putAll(tag.toMap());
            model.fds.putAll(field.toMap());
        }

        FeedbackUploader traceRecorder = ApmAgent.getDefault().getTraceStore();
        if (traceRecorder != null) traceRecorder.recordAsync(model);
    }

    public final void initialize(String url) {
        model.rpc = url;

        model.tid = CommonUtils.generateTraceId();
        model.sid = CommonUtils.generateSpanId();
        model.seq = Long.valueOf(model.sid);
        model.spn = "webview";
        field.useProxy = NetUtils.isProxyUsed();
        tag.netType = NetUtils.getNetType();

        resolveTagAsync(url);
        handleUrl(url);
    }

    public void handleUrl(String url) {
        boolean isSpecial = CommonUtils.isIgnorable(url);
        // Example: "about:blank" and urls that CommonUtils.isIgnorable accepts get urlError 0. Any
        // other url gets urlError 1 and becomes the error message, which also marks the model as
        // an error.
        if (!"about:blank".equals(url) && !isSpecial) {
            field.urlError = 1;
            setErrorMessage(url);
        } else {
            field.urlError = 0;
        }
    }

    public void setRequestName(String requestName) {
        tag.code = requestName;
    }

    public void setErrorMessage(String message) {
        field.errorMsg = message;
        model.err = true;
    }

    public void setErrorCode(int error) {
        tag.errorType = ErrorMessages.forCode(error);
        model.err = true;
    }

    public void addFields(Map<String, Object> fields) {
        // Added fields go straight into the model. finish later puts field.toMap into the same
        // map, so entries there with the same key replace the added values.
        if (model != null && fields != null) model.fds.putAll(fields);
    }

    public WebViewTrace(String rpc) {
        initialize(rpc);
    }

    public void start() {
        model.st = System.currentTimeMillis();
        field.dbmLevel = DbmManager.getInstance().getLevel();
    }

    public void stop() {
        // Clamped at 0, so a clock that moves back gives 0 rather than a negative duration.
        model.et = Math.max(System.currentTimeMillis() - model.st, 0L);
    }

    public void setServerSpend(long l) {
        // Example: with st 1000 and l 1250, serverSpend is 250, and an l before st gives 0.
        field.serverSpend = Math.max(l - model.st, 0L);
    }

    public final void resolveTagAsync(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the lookup finishes after finish has copied the tag, the host stays out
                    // of the recorded model. The lock keeps the writes and the copy apart but does
                    // not order them.
                    Pair<String, Integer> pair = NetUtils.resolveHost(url);
                    synchronized (WebViewTrace.this) {
                        if (pair != null) {
                            getTag(WebViewTrace.this).host = pair.first;
                            getField(WebViewTrace.this).port = String.valueOf(pair.second);
                        } else {
                            // A null lookup result is recorded as the host "undefined" with no
                            // port.
                            getTag(WebViewTrace.this).host = "undefined";
                        }
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static accessors used by the anonymous Runnable above.
     */
    public static Tag getTag(WebViewTrace trace) {
        return trace.tag;
    }

    public static WebViewField getField(WebViewTrace trace) {
        return trace.field;
    }

}
