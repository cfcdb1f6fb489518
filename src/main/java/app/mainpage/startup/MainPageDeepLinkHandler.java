/*
 * On the first resume of a MainPageActivity, asks the server once per handler for a deferred deep
 * link when channel fallback is on, and keeps the returned request so that pausing the main page
 * cancels it. A successful DeepLinkVO response is tracked with its URL and, if the router accepts
 * that URL, routed from the main page activity. The activity reference is set when a main page is
 * created and cleared when it is destroyed, so routing uses whichever main page is alive when the
 * response arrives.
 */
package app.mainpage.startup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.volley.Request;
import com.netease.talnolor.httptask.mainpage.DeepLinkVO;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

import app.http.request.ResponseCallback;
import app.modules.framework.router.Router;
import router.SchemeRouter;
import app.mainpage.task.DeepLinkTask;
import app.modules.shop.lifecycle.LifecycleListener;
import app.userconfig.ServerEnvironment;
import yxs.core.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页第一次恢复时，向服务器查询是否有延后的deeplink.
 */
public class MainPageDeepLinkHandler implements ResponseCallback, LifecycleListener {

    /**
     * Set before the request is sent, so a query cancelled by a pause, or skipped because fallback
     * is off, is not retried on later resumes.
     */
    public boolean queried = false;
    public Activity mainPageActivity;
    public Request pendingRequest;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainPageActivity) {
            // Held so the success callback has an activity to route from.
            mainPageActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainPageActivity) {
            mainPageActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof MainPageActivity) {
            if (!queried) {
                queried = true;
                ServerEnvironment.isOnLine();
                if (ServerEnvironment.channelFallback) {
                    // Kept only so onActivityPaused can cancel it.
                    pendingRequest = new DeepLinkTask().query(this);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof MainPageActivity) {
            if (pendingRequest != null) {
                pendingRequest.cancel();
                pendingRequest = null;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onHttpSuccessResponse(int tag, String msg, Object data) {
        if (data instanceof DeepLinkVO) {
            DeepLinkVO vo = (DeepLinkVO) data;
            Map<String, Object> pairs = new HashMap<>();
            // A null schemeUrl is recorded as an empty string, so the tracking event always
            // carries a url entry.
            pairs.put("url", vo.schemeUrl != null ? vo.schemeUrl : "");
            Tracker.getInstance().trackEventWithExtras("special_default_deeplinkquery", "default", pairs);
            // Routing needs a non-empty URL that Router.canHandle accepts; any other value is only
            // tracked.
            if (!TextUtils.isEmpty(vo.schemeUrl) && Router.canHandle(vo.schemeUrl)) {
                SchemeRouter.route(mainPageActivity, vo.schemeUrl);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int errno, String msg) {

    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

}
