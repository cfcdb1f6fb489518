/*
 * Keeps one process-wide APM agent. The agent owns a report timer, the shared config and two
 * file-backed upload stores, one under a trace directory and one under a metric directory. start()
 * applies the configured report interval, starts and resumes DbmManager, and flushes both stores'
 * memory caches. stop() stops the timer, clears those caches and pauses DbmManager. The setters
 * write into ApmConfig or ApmGlobals and return the agent so calls can be chained.
 */
package app.apm;

import android.content.Context;

import com.netease.caesarapm.android.apm.span.dbm.DbmManager;
import com.netease.mail.android.wzp.WZP;

import feedback.upload.FeedbackUploader;
import feedback.upload.FeedbackTimer;
import apm.util.StorageUtils;

public class ApmAgent {

    /**
     * Created lazily by getDefault or getInstance, and whichever of them runs first decides the
     * context the agent keeps.
     */
    public static ApmAgent instance = null;

    public final FeedbackTimer reporter;

    public final Context appContext;

    public boolean started = false;

    public final ApmConfig config;

    public final FeedbackUploader metricStore;

    public final FeedbackUploader traceStore;

    public final WZP wzp;


    /**
     * A null context throws IllegalStateException only after config, wzp and reporter are
     * assigned; the appContext field stores the application context rather than the one passed in.
     */
    public ApmAgent(Context context) {
        config = new ApmConfig();
        wzp = WZP.INSTANCE();
        reporter = new FeedbackTimer();
        if (context == null) {
            throw new IllegalStateException("context should not be null or empty!");
        }
        this.appContext = context.getApplicationContext();
        // StorageUtils must be initialised before getDir is called for either store.
        StorageUtils.init(context);
        // Both stores use the same file suffix and differ only by directory, which keeps trace and
        // metric files apart.
        this.traceStore = new FeedbackUploader(StorageUtils.getDir(context, "trace"), ".apm");
        this.metricStore = new FeedbackUploader(StorageUtils.getDir(context, "metric"), ".apm");
    }

    /**
     * 获取全局单例
     */
    static synchronized public ApmAgent getDefault() {
        // ApmGlobals.appContext must be set before the first call, or the constructor throws.
        if (instance == null) {
            instance = new ApmAgent(ApmGlobals.appContext);
        }
        return instance;
    }

    /**
     * 获取全局单例
     */
    static synchronized public ApmAgent getInstance(Context context) {
        // The context matters only on the first call; later calls return the existing agent and
        // ignore it.
        if (instance == null) {
            instance = new ApmAgent(context);
        }
        return instance;
    }

    /**
     * 启动Apm Agent
     */
    public void start() {
        // The interval is read on each start, so a changed config value applies from the next
        // start.
        reporter.setIntervalSeconds(this.config.getReportIntervalSeconds());
        DbmManager.getInstance()
                .start();
        DbmManager.getInstance()
                .resume();
        started = true;
        traceStore.flushMemoryCache();
        metricStore.flushMemoryCache();

    }

    /**
     * apm停止
     */
    public void stop() {
        reporter.stop();
        traceStore.clearMemoryCache();
        metricStore.clearMemoryCache();
        DbmManager.getInstance()
                .pause();
        started = false;
    }

    public ApmConfig getConfig() {
        return config;
    }

    public Context getAppContext() {
        return appContext;
    }

    public FeedbackUploader getMetricStore() {
        return metricStore;
    }

    public FeedbackUploader getTraceStore() {
        return traceStore;
    }

    public WZP getWzp() {
        return wzp;
    }

    public boolean isStarted() {
        return started;
    }


    public ApmAgent setUserId(final String userId) {
        config.setUserId(userId);
        return this;
    }

    public ApmAgent setChannel(final String channel) {
        config.setChannel(channel);
        return this;
    }

    public ApmAgent setDebug(boolean debug) {
        ApmGlobals.debug = debug;
        return this;
    }

    public ApmAgent setSessionId(final String sessionId) {
        config.setSessionId(sessionId);
        return this;
    }
}
