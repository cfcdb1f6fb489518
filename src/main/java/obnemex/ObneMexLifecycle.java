/*
 * Connects the network diagnosis parts to the app lifecycle. The constructor stores the app id and
 * feedback in NetworkAnalyser's static fields and, in the main process, starts the shared worker
 * thread. The first activity created in the main process builds the poll handler on that thread's
 * looper. After that, foreground and background events start and stop polling. Network changes
 * mark the host cache stale when the network becomes available, and flush feedback on type code 1.
 */
package obnemex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.HandlerThread;

import app.lifecycle.ActivityLifecycleListener;
import app.obnemex.AppContextHolder;
import app.log.LogFacade;
import util.clock.ProcessUtil;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.libs.obnemex.NetFeedback;

public class ObneMexLifecycle implements ActivityLifecycleListener {

    /**
     * Static and started at most once because of the isAlive check, so every instance shares the
     * same poll looper.
     */
    public static final HandlerThread                    workerThread  = new HandlerThread
            ("obnemex");
    public               Application                     application;
    public               NetworkCheckHandler             pollHandler;

    public ObneMexLifecycle(Application application, String appId, NetFeedback feedback) {
        // AppContextHolder must be set here before NetworkAnalyser starts diagnoses that read its
        // context.
        AppContextHolder.init(application);
        this.application = application;
        NetworkAnalyser.clientId = appId;
        NetworkAnalyser.feedback = feedback;
        if (ProcessUtil.isMainProcess(application) && !workerThread.isAlive()) {
            workerThread.start();
        }
        if (feedback == null) {
            LogFacade.info("NetAnalysicApplication", "sNetFeedback is null");
        }
    }

    /**
     * Any change that reports the network available lets every host be diagnosed again on its next
     * request.
     */
    public static void onNetworkChanged(boolean available, int type) {
        if (available) {
            NetworkAnalyser.hostCacheStale = true;
        }
        if (type == 1 && NetworkAnalyser.feedback != null) {
            NetworkAnalyser.feedback.flushAsync();
        }
    }

    @Override
    public void onEnterForeground() {
        // No handler exists before the first activity creation, and none outside the main process,
        // so these calls do nothing there.
        if (pollHandler != null) {
            pollHandler.startPolling();
        }
    }

    @Override
    public void onEnterBackground() {
        if (pollHandler != null) {
            pollHandler.stopPolling();
        }
    }

    @Override  public void onActivityCreated(Activity activity, Bundle bundle) {
        // The listener is added on every activity creation, not only on the first.
        NetworkUtil.addListener(ObneMexLifecycle::onNetworkChanged);
        // The worker thread is started only in the main process, so the handler is created only
        // there, where getLooper has a running thread.
        if (ProcessUtil.isMainProcess(application) && pollHandler == null) {
            pollHandler = new NetworkCheckHandler(workerThread.getLooper());
            pollHandler.startPolling();
        }
    }

    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
