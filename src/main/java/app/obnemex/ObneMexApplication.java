/*
 * Sets up network diagnosis for the host application. The constructor stores the context, key and
 * NetFeedback. onCreate listens for network changes and, in the main process only, starts a
 * PollingHandler. The foreground and background callbacks resume and pause that polling.
 */
package app.obnemex;

import android.app.Application;

import app.option.NetworkChangeListener;
import app.lifecycle.BaseApplication;
import app.logging.LogFacade;
import app.util2.ProcessUtils;

import com.netease.libs.obnemex.NetFeedback;
import com.netease.libs.yxcommonbase.net.NetworkUtil;

import obnemex.NetworkAnalyser;

public class ObneMexApplication extends BaseApplication {
    public PollingHandler pollingHandler;

    public ObneMexApplication(Application application, String appKey, NetFeedback netFeedback) {
        super(application);
        AppContextHolder.init(application);
        NetworkAnalyser.clientId = appKey;
        NetworkAnalyser.feedback = netFeedback;
        // A null NetFeedback is only logged; construction carries on.
        if (netFeedback == null) {
            LogFacade.error("NetAnalysicApplication", "sNetFeedback is null");
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
        // pollingHandler is null outside the main process and before onCreate, so these calls do
        // nothing there.
        if (pollingHandler != null) {
            pollingHandler.stopPolling();
        }
    }

    @Override
    public void onForeground() {
        super.onForeground();
        if (pollingHandler != null) {
            pollingHandler.startPolling();
        }
    }

    @Override
    public void onCreate() {
        NetworkUtil.addListener(new NetworkChangeListener() {
            @Override // app.option.NetworkChangeListener
            public void onNetworkChanged(boolean isOnline, int netType) {
                if (isOnline) {
                    // Going online makes the next startDiagnose call drop the host cache, so hosts
                    // can be diagnosed again right away.
                    NetworkAnalyser.hostCacheStale = true;
                }
                // Any change reported with network type 1 uploads feedback right away, whether or
                // not isOnline is true.
                if (1 == netType) {
                    NetFeedback feedback = NetworkAnalyser.feedback;
                    if (feedback != null) {
                        feedback.upload();
                    }
                }
            }
        });
        if (ProcessUtils.isMainProcess(BaseApplication.getContext())) {
            this.pollingHandler = new PollingHandler();
            this.pollingHandler.startPolling();
        }
    }
}
