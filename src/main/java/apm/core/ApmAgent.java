/*
 * Holds the process-wide APM agent as one lazily created singleton. The agent owns the
 * configuration, the WZP instance, an upload timer, and two TraceReporter stores, one for traces
 * and one for metrics. Setters fill in ApmConfig and return the agent so calls can be chained.
 * start() pushes the upload interval into the timer, starts the SignalMonitor and flushes both
 * stores' memory caches; stop() reverses this. Tracers reach the trace store through
 * getInstance(), so GlobalSettings.context must be set, or getOrCreate called, before the first
 * traced request.
 */
package apm.core;

import android.content.Context;

import app.metrics.signal.SignalMonitor;
import app.trace.report.TraceReporter;
import app.trace.report.UploadTimer;

import apm.util.StorageUtils;

import com.netease.mail.android.wzp.WZP;

public class ApmAgent {
    public static ApmAgent instance;

    public Context context;
    public final ApmConfig config = new ApmConfig();
    public final WZP wzp = WZP.INSTANCE();
    public final UploadTimer collector = new UploadTimer();
    public final TraceReporter metricStore;
    public final TraceReporter traceStore;
    public boolean started = false;

    /**
     * A null context throws IllegalStateException; this is also what getInstance() hits when
     * GlobalSettings.context was never set.
     */
    public ApmAgent(Context context) {
        if (context == null) {
            throw new IllegalStateException("context should not be null or empty!");
        } else {
            // Only the application context is kept, while StorageUtils and both store directories
            // receive the context exactly as passed in.
            this.context = context.getApplicationContext();
            StorageUtils.init(context);
            traceStore = new TraceReporter(StorageUtils.getDir(context, "trace"), ".apm");
            metricStore = new TraceReporter(StorageUtils.getDir(context, "metric"), ".apm");
        }
    }

    public static synchronized ApmAgent getInstance() {
        if (instance == null) {
            instance = new ApmAgent(GlobalSettings.context);
        }
        return instance;
    }

    /** 如果不存在单例则使用传入上下文安全的创建出 ApmAgent */
    public static synchronized ApmAgent getOrCreate(Context context) {
        if(instance == null) {
            instance = new ApmAgent(context);
        }
        return instance;
    }

    public ApmConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public TraceReporter getMetricStore() {
        return metricStore;
    }

    public TraceReporter getTraceStore() {
        return traceStore;
    }

    public WZP getWzp() {
        return wzp;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        collector.setIntervalSeconds(config.getUploadInterval());
        // 启动信号监视器
        SignalMonitor.getInstance().start();
        started = true;
        traceStore.flushMemCache();
        metricStore.flushMemCache();
    }

    public void stop() {
        collector.cancel();
        traceStore.clearMemCache();
        metricStore.clearMemCache();
        SignalMonitor.getInstance().stop();
        started = false;
    }

    /**
     * 用于标识用户
     */
    public ApmAgent setUserId(String userId) {
        config.setUserId(userId);
        return this;
    }

    public ApmAgent setChannel(String channel) {
        config.setChannel(channel);
        return this;
    }

    /**
     * 调试开关
     */
    public ApmAgent setDebugEnabled(boolean debugEnabled) {
        GlobalSettings.debugEnabled = debugEnabled;
        return this;
    }

    public ApmAgent setEndpoint(String url) {
        config.setEndpoint(url);
        return this;
    }
}
